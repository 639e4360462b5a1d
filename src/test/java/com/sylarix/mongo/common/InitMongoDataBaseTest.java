/*
 * Tests that the init scripts create the expected collections and that dropReportCollection
 * removes them. Each test first drops any of those collections that already exist, so creation is
 * checked against a database that lacks them.
 */
package com.sylarix.mongo.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mongodb.DB;
import com.sylarix.mongo.StandInTest;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class InitMongoDataBaseTest extends StandInTest {

    /**
     * The report collections: the GridFS files and chunks collections of the body bucket, plus the
     * collection of numbered parts.
     */
    private static final List<String> REPORT = Arrays.asList(
            DBConstants.R_Report_files, DBConstants.R_Report_chunks, DBConstants.R_TaskResultSub);

    /** The other tests may have made these collections already; the scripts are for a fresh database. */
    private static void dropExisting(DB db, List<String> names) {
        for (String name : names) {
            if (db.collectionExists(name)) {
                db.getCollection(name).drop();
            }
        }
    }

    @Test
    public void reportCollectionsAreCreatedAndDropped() throws Exception {
        DB report = ServiceLocator.getInstance().getDB("report");
        // Other tests may already have created these collections, and the init scripts expect a
        // fresh database.
        dropExisting(report, REPORT);

        InitMongoDataBase.initReportCollection();
        assertTrue(report.getCollectionNames().containsAll(REPORT));

        InitMongoDataBase.dropReportCollection();
        // After the drop, none of the three report collections may remain.
        Set<String> left = report.getCollectionNames();
        for (String name : REPORT) {
            assertFalse(left.contains(name));
        }
    }

    @Test
    public void policyAndClaimCollectionsAreCreated() throws Exception {
        DB core = ServiceLocator.getInstance().getDB("core");
        List<String> policy = Arrays.asList(DBConstants.P_CIENDORDEMAND, DBConstants.P_CIENDORVALID,
                DBConstants.P_CIINSUREDEMANDLOG, DBConstants.P_CIINSUREVALID);
        List<String> claim = Arrays.asList(DBConstants.C_PRPITLOGCONTENT, DBConstants.C_PRPITLOGHIS);
        dropExisting(core, policy);
        dropExisting(core, claim);

        InitMongoDataBase.initPolicyCollection();
        assertTrue(core.getCollectionNames().containsAll(policy));
        InitMongoDataBase.initClaimCollection();
        assertTrue(core.getCollectionNames().containsAll(claim));
    }
}
