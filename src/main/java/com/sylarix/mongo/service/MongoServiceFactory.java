package com.sylarix.mongo.service;

public class MongoServiceFactory {

    private static MongoServiceFactory me;

    MongoService reportService;

    MongoService policyService;

    MongoService claimService;

    MongoService salesService;

    static {
        // The private constructor is empty, so the catch is not reached in practice. If it were,
        // me would stay null and getInstance would return null.
        try {
            me = new MongoServiceFactory();
        } catch (Exception se) {
            se.printStackTrace(System.err);
        }
    }

    private MongoServiceFactory() throws Exception {
    }

    public static MongoServiceFactory getInstance() {
        return me;
    }

    /**
     * Creation is unsynchronised, and concurrent first calls may each build an instance. Each
     * build starts its own ActorSystem.
     */
    public MongoService getReportMongoService() {
        if (reportService == null) {
            reportService = new ReportMongoServiceImpl();
        }
        return reportService;
    }

    public MongoService getPolicyMongoService() {
        if (policyService == null) {
            policyService = new PolicyMongoServiceImpl();
        }
        return policyService;
    }

    public MongoService getClaimMongoService() {
        if (claimService == null) {
            claimService = new ClaimMongoServiceImpl();
        }
        return claimService;
    }

    public MongoService getSalesMongoService() {
        if (salesService == null) {
            salesService = new SalesMongoServiceImpl();
        }
        return salesService;
    }
}
