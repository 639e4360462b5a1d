/*
 * Process-wide holder that lazily builds one MongoService per area (report, policy, claim, sales)
 * and returns the same instance on later calls. The singleton is created in a static initializer
 * and returned by getInstance. Each getter creates its service on first use under the instance
 * lock. Every new service starts its own actor system, so a first call costs more than later ones.
 */
package com.sylarix.mongo.service;

public class MongoServiceFactory {

    private static MongoServiceFactory me;

    /**
     * Package-private cached services; each is null until its matching getter first runs.
     */
    MongoService reportService;

    MongoService policyService;

    MongoService claimService;

    MongoService salesService;

    static {
        try {
            // If this constructor ever threw, me would stay null and getInstance would return
            // null.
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
     * Creation is synchronised, so concurrent first calls build one instance and one ActorSystem.
     */
    public synchronized MongoService getReportMongoService() {
        if (reportService == null) {
            reportService = new ReportMongoServiceImpl();
        }
        return reportService;
    }

    public synchronized MongoService getPolicyMongoService() {
        if (policyService == null) {
            policyService = new PolicyMongoServiceImpl();
        }
        return policyService;
    }

    public synchronized MongoService getClaimMongoService() {
        if (claimService == null) {
            claimService = new ClaimMongoServiceImpl();
        }
        return claimService;
    }

    public synchronized MongoService getSalesMongoService() {
        if (salesService == null) {
            salesService = new SalesMongoServiceImpl();
        }
        return salesService;
    }
}
