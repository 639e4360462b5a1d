package com.sylarix.mongo;

import com.sylarix.mongo.service.MongoService;

import java.util.Map;

import org.junit.BeforeClass;

import standin.MongoStandIn;

/**
 * Starts the stand-in of stubs/ on 127.0.0.1:9411 and :9413, where the build's mongoHost points
 * ServiceLocator's test environment.
 */
public abstract class StandInTest {

    @BeforeClass
    public static void startStandIn() {
        MongoStandIn.startTestEnv();
    }

    /** Polls, for five seconds at most, until a document matches: the asyn writes land late. */
    protected static Map await(MongoService service, String collname, String query, Object... parameters) throws Exception {
        for (int i = 0; i < 100; i++) {
            Map found = service.findOne(collname, query, parameters).as(Map.class);
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no document in " + collname + " matches " + query);
    }
}
