/*
 * Opens and holds one connection each to the report and core Mongo databases and hands them out
 * through a singleton. The instance is created when the class loads. The constructor connects both
 * databases, but a failure there is only printed, so the fields can stay null and getDB retries
 * them on demand. Each connection takes its environment from the environmenTypeCode system
 * property, then its host, port and credentials from the matching init method; -DmongoHost can
 * replace the host.
 */
package com.sylarix.mongo.common;

import com.mongodb.DB;
import com.mongodb.MongoClient;
import com.mongodb.MongoClientOptions;
import com.mongodb.MongoCredential;
import com.mongodb.ServerAddress;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Mongodb的连接,公用类
 *
 */
public class ServiceLocator {
    private static final String USER_KEY = "USERNAME";
    private static final String DB_KEY = "DBNAME";
    private static final String PASS_KEY = "PASSWORD";
    /**
     * Maximum number of pooled connections per host for each client.
     */
    private static final int COUNT = 30;
    /**
     * getEnvFlag returns one of these four values. The two test values share initTestEnv and the
     * two production values share initProduct.
     */
    private static final int testFlag = 0 ; //测试环境
    private static final int proFlag = 1;   //生产环境
    private static final int extFlag = 2;   //生产外网环境
    private static final int extTestFlag = 3;   //测试外网环境
    /**
     * Cached per database; stays null until a connection attempt for it succeeds.
     */
    private DB reportdb;
    private DB coredb;
    private static ServiceLocator me;

    static {
        try {
            // The constructor catches its own exceptions, so me is normally set even when no
            // database was reached.
            me = new ServiceLocator();
        } catch (Exception se) {
            se.printStackTrace(System.err);
        }
    }

    /**
     * Should not be instantiated directly.
     */
    private ServiceLocator() throws Exception {
        // private constructor
         try {
            initDBConnection();
         } catch (Exception e) {
           e.printStackTrace();
        }

    }

    private void initDBConnection() throws Exception {
        // Report connects first. If that throws, coredb is not attempted here and stays null until
        // getDB fills it.
        reportdb = getReportDB();
        coredb = getCoreDB();
    }

    public static ServiceLocator getInstance() {
        return me;
    }

    /**
     * Synchronized so that concurrent callers share one lazily created connection per database.
     * Both caches are filled before the name is checked, so a failure to reach either database is
     * thrown even when the other was requested. Only the exact name "core" selects the core
     * database; any other name, including a misspelling, returns the report database, and a null
     * name throws.
     */
    public synchronized DB getDB(String dbname) throws Exception {
        if (reportdb == null) {
            reportdb = getReportDB();
        }
        if (coredb == null) {
            coredb = getCoreDB();
        }

        if(dbname.equals("core")) {
            return coredb ;
        }
        return reportdb;
    }

    private DB getReportDB() throws Exception {

        // Each call opens a new MongoClient, and the returned DB uses that client's pool.
        return initConnection("report").getDB("report");
    }


    private DB getCoreDB() throws Exception {

        return initConnection("core").getDB("core");
    }


    /**
     * 初始化连接 区分测试，生产，内网，外网以及 dbtype 报表，核心
     * @return
     * @throws UnknownHostException
     */
    private MongoClient initConnection(String dbtype) throws UnknownHostException {
        Map envMap = new HashMap(); //环境map
        List<ServerAddress> serverAddressList = new ArrayList<ServerAddress>();
        // The chosen init method fills envMap and serverAddressList for dbtype before the client
        // is built.
        int envFlag = getEnvFlag();
        if(envFlag == testFlag || envFlag == extTestFlag){
            initTestEnv(envMap,serverAddressList,dbtype,envFlag);
        }else{
            initProduct(envMap,serverAddressList,dbtype,envFlag);
        }
        // Allows up to COUNT pooled connections per host and turns on the driver's automatic
        // connect retry.
        MongoClientOptions customClientOptions = new MongoClientOptions.Builder().connectionsPerHost(COUNT).autoConnectRetry(true).build();
        // Uses MongoDB-CR authentication against the database in DB_KEY, with the user and
        // password from envMap.
        List<MongoCredential> credentialsList = Arrays.asList(MongoCredential.createMongoCRCredential((String) envMap.get(USER_KEY), (String) envMap.get(DB_KEY), ((String) envMap.get(PASS_KEY)).toCharArray()));

        System.out.println(serverAddressList + " "+dbtype);
        // Only the first address is used, so the client connects to a single server.
        return new MongoClient(serverAddressList.get(0), credentialsList, customClientOptions);
    }

    /**
     * 获取标识
     * @return
     */
    private int getEnvFlag(){
        // Matching is by prefix. For example, "ProductEnv2" selects proFlag and "ExtranetTest1"
        // selects extTestFlag; the lists are checked in this order and the first match wins.
        List<String> proList = Arrays.asList("ProductEnv");
        List<String> extList = Arrays.asList("ExtranetEnv");
        List<String> extTestList = Arrays.asList("ExtranetTest");
        String environmenTypeCode = System.getProperty("environmenTypeCode");
        // A missing property selects the test environment, as do unrecognized values.
        if(environmenTypeCode == null)return  testFlag ;
        for (String keyword : proList ){
            if (environmenTypeCode.startsWith(keyword)){return  proFlag;}
        }
        for (String keyword : extList ){
            if (environmenTypeCode.startsWith(keyword)){return  extFlag;}
        }
        for (String keyword : extTestList ){
            if (environmenTypeCode.startsWith(keyword)){return  extTestFlag;}
        }
        return testFlag;
    }

    /**
     * 做生产与外网生产区分
     * @param envMap
     * @param serverAddressList
     * @param dbtype
     * @param envFlag
     * @throws UnknownHostException
     */
    private void initProduct(Map envMap,List<ServerAddress> serverAddressList,String dbtype,int envFlag)
            throws UnknownHostException {
        String host = "10.11.1.102"; //生产环境内网
        // Only extFlag switches to the external host; proFlag keeps the internal one.
        if(envFlag == extFlag){      //生产环境外网
            host = "192.168.193.72";
        }
        host = System.getProperty("mongoHost", host); // -DmongoHost, when set, replaces the host
        // Both databases use port 9411 in production; only the user, database and password differ
        // by dbtype. Any dbtype other than "report" gets the core settings.
        if (dbtype.equals("report")) {
            serverAddressList.add(new ServerAddress(host, 9411));
            envMap.put(USER_KEY, "report");
            envMap.put(DB_KEY, "report");
            envMap.put(PASS_KEY, "<REPORT_PROD_PASSWORD>");// Password
        } else {
            serverAddressList.add(new ServerAddress(host, 9411));
            envMap.put(USER_KEY, "busiuser");
            envMap.put(DB_KEY, "core");
            envMap.put(PASS_KEY, "<CORE_PROD_PASSWORD>");// Password
        }
    }

    /**
     * 做测试与外网测试区分
     * @param envMap
     * @param serverAddressList
     * @param dbtype
     * @param envFlag
     * @throws UnknownHostException
     */
    private void initTestEnv(Map envMap,List<ServerAddress> serverAddressList,String dbtype,int envFlag)
            throws UnknownHostException {
        String host = "10.13.1.50";     //测试环境内网
        if(envFlag == extTestFlag ){
            host = "192.168.195.150";   //测试环境外网
        }
        host = System.getProperty("mongoHost", host); // -DmongoHost, when set, replaces the host
        // In test, report uses port 9411 and core uses port 9413. Any dbtype other than "report"
        // gets the core settings.
        if (dbtype.equals("report")) {
            serverAddressList.add(new ServerAddress(host, 9411));
            envMap.put(USER_KEY, "report");
            envMap.put(DB_KEY, "report");
            envMap.put(PASS_KEY, "<REPORT_TEST_PASSWORD>");// Password
        } else {
            serverAddressList.add(new ServerAddress(host, 9413));
            envMap.put(USER_KEY, "core");
            envMap.put(DB_KEY, "core");
            envMap.put(PASS_KEY, "<CORE_TEST_PASSWORD>");// Password
        }
    }

}
