/*
 * Stand-in for the MongoDB servers of ServiceLocator's test environment, for the tests and for
 * local runs; it is not part of the library. Storage and the wire protocol are the in-memory
 * backend of mongo-java-server. That package has no login, so this adds the two commands the 2.x
 * driver sends for MONGODB-CR: getnonce and authenticate. Every other command goes to the backend.
 */
package standin;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import de.bwaldvogel.mongo.bson.Document;
import de.bwaldvogel.mongo.bson.ObjectId;
import io.netty.channel.Channel;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MongoStandIn extends MemoryBackend {

    private static boolean started;

    private final String user;
    private final String password;
    /** The nonce last handed out on each connection; an authenticate takes it away. */
    private final Map<Channel, String> nonces = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private MongoStandIn(String user, String password) {
        this.user = user;
        this.password = password;
    }

    /** One server on 127.0.0.1:port that lets in only this user with this password. */
    private static void start(int port, String user, String password) {
        new MongoServer(new MongoStandIn(user, password)).bind("127.0.0.1", port);
    }

    /**
     * The report and core servers of ServiceLocator.initTestEnv, once per JVM, with its passwords
     * unless others are given: the report and then the core password, to try a wrong one.
     */
    public static synchronized void startTestEnv(String... passwords) {
        if (!started) {
            start(9411, "report", passwords.length > 0 ? passwords[0] : "<REPORT_TEST_PASSWORD>");
            start(9413, "core", passwords.length > 1 ? passwords[1] : "<CORE_TEST_PASSWORD>");
            started = true;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        startTestEnv(args);
        System.out.println("MongoDB stand-in: report on 127.0.0.1:9411, core on 127.0.0.1:9413");
        Thread.currentThread().join();
    }

    @Override
    public Document handleCommand(Channel channel, String databaseName, String command, Document query) {
        if (command.equals("getnonce")) {
            String nonce = Long.toHexString(random.nextLong());
            nonces.put(channel, nonce);
            return new Document("nonce", nonce).append("ok", 1.0);
        }
        if (command.equals("authenticate")) {
            String nonce = nonces.remove(channel);
            if (nonce != null && user.equals(query.get("user"))
                    && md5Hex(nonce + user + md5Hex(user + ":mongo:" + password)).equals(query.get("key"))) {
                return new Document("dbname", databaseName).append("user", user).append("ok", 1.0);
            }
            return new Document("ok", 0.0).append("code", 18).append("errmsg", "auth failed");
        }
        if (command.equals("insert")) {
            // A MongoDB server gives a document without _id an ObjectId that grows in insertion
            // order (time, then a counter); the package's backend would give it a random one.
            for (Object document : (List<?>) query.get("documents")) {
                ((Document) document).putIfAbsent("_id", new ObjectId(org.bson.types.ObjectId.get().toByteArray()));
            }
        }
        return super.handleCommand(channel, databaseName, command, query);
    }

    @Override
    public void handleClose(Channel channel) {
        nonces.remove(channel);
        super.handleClose(channel);
    }

    private static String md5Hex(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
