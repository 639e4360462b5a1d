/*
 * Runs each public method of Mongo4Report, Mongo4Policy, Mongo4Claim and Mongo4Sales once, in a
 * fixed order. First it creates the collections, then it writes, waits, reads each result back and
 * prints it, then it updates, waits and reads again. At the end it drops the report collections.
 * Writes are read back directly through the policy and claim MongoService instances with Jongo
 * queries, where each # is bound to the next parameter. The sleeps are needed because the insert
 * and update calls return before their documents are stored.
 */
import com.sylarix.mongo.client.Mongo4Claim;
import com.sylarix.mongo.client.Mongo4Policy;
import com.sylarix.mongo.client.Mongo4Report;
import com.sylarix.mongo.client.Mongo4Sales;
import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.common.InitMongoDataBase;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.Arrays;
import java.util.Map;

/**
 * Calls each method of the library once, as a caller does, against the servers that ServiceLocator
 * finds (run it with -DmongoHost=127.0.0.1 against the stand-in in stubs/).
 */
public class LibraryExample {

    /** The caller's interface log (PrpItLog), the `from` of the claim calls. */
    static class PrpItLog {
        /**
         * The names matter, not the class: the claim tests read certiType and platType back under
         * these same names, so the copy into the stored log matches fields by name.
         */
        String certiNo;
        String certiType;
        String platType;

        PrpItLog(String certiNo, String certiType, String platType) {
            this.certiNo = certiNo;
            this.certiType = certiType;
            this.platType = platType;
        }
    }

    /** The caller's sales rule, the `from` of insertPrpsRulelog. */
    static class PrpsRule {
        /**
         * Named like the fields of PrpsRulelog, whose constructor copies same-named fields, so
         * policyno and sql reach the stored rule log.
         */
        String policyno;
        String sql;

        PrpsRule(String policyno, String sql) {
            this.policyno = policyno;
            this.sql = sql;
        }
    }

    public static void main(String[] args) throws Exception {
        // Creates the report, policy and claim collections before any write uses them;
        // dropReportCollection at the end removes the report ones again.
        InitMongoDataBase.initReportCollection();
        InitMongoDataBase.initPolicyCollection();
        InitMongoDataBase.initClaimCollection();

        // The body is stored under task 12 and log 7; the report test finds it in GridFS as a file
        // named "12_7".
        Mongo4Report.storeTaskResultClob(12L, 7L, new StringBuffer("<report>all</report>"));
        System.out.println("getTaskResult(12, 7): " + Mongo4Report.getTaskResult(12L, 7L));
        // Parts are numbered 1 to 3; asking for [3, 1] returns only parts 1 and 3, in ascending
        // number whatever the order of the list, so the print shows [<part>1</part>,
        // <part>3</part>].
        Mongo4Report.storeTaskRstSubClob(12L, 7L, "<part>1</part>", 1);
        Mongo4Report.storeTaskRstSubClob(12L, 7L, "<part>2</part>", 2);
        Mongo4Report.storeTaskRstSubClob(12L, 7L, "<part>3</part>", 3);
        System.out.println("getTaskResultSub(12, 7, [3, 1]): " + Mongo4Report.getTaskResultSub(12L, 7L, Arrays.asList(3, 1)));

        Mongo4Policy.insertCIInsuranceLog("B1", "D1", "PAY1", "PV1", "insure", "<req/>", "<resp/>");
        Mongo4Policy.insertCIInsureValid("V1", "D1", "PR1", "PO1", "<req/>", "<resp/>");
        Mongo4Policy.insertCIEndorDemand("E1", "ED1", "PO1", "<req/>", "<resp/>");
        Mongo4Policy.insertCIEndorValid("PV1", "EV1", "ED1", "E1", "PO1", "<req/>", "<resp/>");
        // save takes any object and a collection name; this rule is read back below by its
        // policyno.
        Mongo4Policy.save(new PrpsRule("PO1", "select 1"), DBConstants.P_CIINSUREDEMAND);

        // The certiType subrQueryClaimInfo and certiNo RC1 are what make this log match
        // queryReturnContent("RC1") later.
        PrpItLog log = new PrpItLog("RC1", "subrQueryClaimInfo", "P01");
        Mongo4Claim.insertLogItContent(1L, log, "<send/>", "<return/>");
        Mongo4Claim.insertItLogHis(log, "<send/>", "<return/>");
        // The one-argument form stores a history document without send or return contents, so
        // these two lines add two history documents for RC1.
        Mongo4Claim.insertItLogHis(log);
        Mongo4Claim.insertBatchRegistLog(2L, "<batch/>");
        Mongo4Claim.insertDispatchMainEx(3L, "<dispatch/>", "<dispatched/>");

        // Both rules share policy PO1; findRuleByPolicyNo returns their sql values in insertion
        // order, e.g. [select 1, select 2] on a fresh collection.
        Mongo4Sales.insertPrpsRulelog(new PrpsRule("PO1", "select 1"));
        Mongo4Sales.insertPrpsRulelog(new PrpsRule("PO1", "select 2"));
        Thread.sleep(1000); // the asyn writes land a moment after the calls return

        MongoService policy = MongoServiceFactory.getInstance().getPolicyMongoService();
        MongoService claim = MongoServiceFactory.getInstance().getClaimMongoService();
        // as(Map.class) yields null when no document matches, so a write that has not landed
        // prints null instead of failing.
        System.out.println("insertCIInsuranceLog: " + policy.findOne(DBConstants.P_CIINSUREDEMANDLOG, "{demandNo:#}", "D1").as(Map.class));
        System.out.println("insertCIInsureValid: " + policy.findOne(DBConstants.P_CIINSUREVALID, "{validNo:#}", "V1").as(Map.class));
        System.out.println("insertCIEndorDemand: " + policy.findOne(DBConstants.P_CIENDORDEMAND, "{demandNo:#}", "ED1").as(Map.class));
        System.out.println("insertCIEndorValid: " + policy.findOne(DBConstants.P_CIENDORVALID, "{endorseValidNo:#}", "EV1").as(Map.class));
        System.out.println("save: " + policy.findOne(DBConstants.P_CIINSUREDEMAND, "{policyno:#}", "PO1").as(Map.class));
        System.out.println("insertLogItContent: " + claim.findOne(DBConstants.C_PRPITLOGCONTENT, "{_id:#}", 1L).as(Map.class));
        System.out.println("insertItLogHis: " + claim.find(DBConstants.C_PRPITLOGHIS, "{certiNo:#}", "RC1").as(Map.class).count() + " history logs");
        System.out.println("insertBatchRegistLog: " + claim.findOne(DBConstants.C_PRPLBATCHREGISTLOG, "{_id:#}", 2L).as(Map.class));
        System.out.println("insertDispatchMainEx: " + claim.findOne(DBConstants.C_PRPLWSDISPATCHMAINEX, "{_id:#}", 3L).as(Map.class));
        System.out.println("findRuleByPolicyNo(PO1): " + Mongo4Sales.findRuleByPolicyNo("PO1"));

        // Sets only the dummy remarks of demand ED1; the policy test shows the other fields, such
        // as endorseNo, are kept.
        Mongo4Policy.updateCIEndorDemandDummy("ED1", "<dummyReq/>", "<dummyResp/>");
        Mongo4Claim.updateLogItContent(1L, log, "<send2/>", "<return2/>");
        Mongo4Claim.updateBatchRegistLog(2L, "<batchReturn/>");
        // The waits keep the three content updates of id 1 in order: updateLogItContent rewrites
        // both contents, so if it landed after updateSendContent, <send3/> could be replaced by
        // <send2/>.
        Thread.sleep(1000);
        Mongo4Claim.updateSendContent(1L, "<send3/>");
        Thread.sleep(1000);
        Mongo4Claim.updateReturnContent(1L, "<return3/>");
        Thread.sleep(1000);
        System.out.println("updateCIEndorDemandDummy: " + policy.findOne(DBConstants.P_CIENDORDEMAND, "{demandNo:#}", "ED1").as(Map.class));
        System.out.println("updateLogItContent, updateSendContent, updateReturnContent: " + claim.findOne(DBConstants.C_PRPITLOGCONTENT, "{_id:#}", 1L).as(Map.class));
        System.out.println("updateBatchRegistLog: " + claim.findOne(DBConstants.C_PRPLBATCHREGISTLOG, "{_id:#}", 2L).as(Map.class));
        // Each entry is a String[] of platType then returnContent, e.g. [P01, <return3/>] for the
        // log written above.
        for (Object found : Mongo4Claim.queryReturnContent("RC1")) {
            System.out.println("queryReturnContent(RC1): " + Arrays.toString((String[]) found));
        }

        InitMongoDataBase.dropReportCollection();
        // After the drop, the body reads as an empty string, the same as for a task that was never
        // stored.
        System.out.println("dropReportCollection: getTaskResult(12, 7) is now \"" + Mongo4Report.getTaskResult(12L, 7L) + "\"");
        System.exit(0); // the services' actor systems keep the JVM alive otherwise
    }
}
