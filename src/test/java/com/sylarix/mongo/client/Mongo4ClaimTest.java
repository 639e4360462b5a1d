/*
 * Tests Mongo4Claim against the in-memory servers that StandInTest starts. Each test writes
 * through the static client methods, then reads the claim database directly and uses await to poll
 * until the asynchronous write is visible. Each test uses its own ids and certiNo values, so tests
 * can share one database and run in any order without matching each other's documents.
 */
package com.sylarix.mongo.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylarix.mongo.StandInTest;
import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class Mongo4ClaimTest extends StandInTest {

    /** The caller's interface log (PrpItLog). */
    static class ItLog {
        String certiNo;
        String certiType;
        String platType;
        /**
         * Not one of the copied content fields; the history test expects it to be stored in the
         * history document anyway, so history takes more of the caller's fields than the content
         * log does.
         */
        String registNo = "R1";

        ItLog(String certiNo, String certiType, String platType) {
            this.certiNo = certiNo;
            this.certiType = certiType;
            this.platType = platType;
        }
    }

    private static MongoService service() {
        return MongoServiceFactory.getInstance().getClaimMongoService();
    }

    /**
     * Matching _id together with one field value makes await wait for a particular write, not for
     * any version of the document; e.g. content(2L, "sendContent", "<send2/>") waits past the
     * insert until the update lands.
     */
    private static Map content(Long id, String field, String value) throws Exception {
        return await(service(), DBConstants.C_PRPITLOGCONTENT, "{_id:#," + field + ":#}", id, value);
    }

    @Test
    public void contentCopiesTheCallersLog() throws Exception {
        Mongo4Claim.insertLogItContent(1L, new ItLog("CN1", "subrQueryClaimA", "P1"), "<send/>", "<return/>");

        Map stored = content(1L, "certiNo", "CN1");
        assertEquals("subrQueryClaimA", stored.get("certiType"));
        assertEquals("P1", stored.get("platType"));
        assertEquals("<send/>", stored.get("sendContent"));
        assertEquals("<return/>", stored.get("returnContent"));
    }

    @Test
    public void contentIsRewritten() throws Exception {
        Mongo4Claim.insertLogItContent(2L, new ItLog("CN2", "subrQueryClaimA", "P1"), "<send/>", "<return/>");
        Mongo4Claim.updateLogItContent(2L, new ItLog("CN2", "subrQueryClaimB", "P2"), "<send2/>", "<return2/>");

        Map stored = content(2L, "sendContent", "<send2/>");
        assertEquals("<return2/>", stored.get("returnContent"));
        assertEquals("P2", stored.get("platType"));
    }

    @Test
    public void eachContentChangesAloneAndKeepsTheRest() throws Exception {
        Mongo4Claim.insertLogItContent(3L, new ItLog("CN3", "subrQueryClaimA", "P1"), "<send/>", "<return/>");
        // Waits for the insert first; updates of an id never stored store nothing, so updates sent
        // too early could be lost.
        content(3L, "certiNo", "CN3");

        Mongo4Claim.updateSendContent(3L, "<send3/>");
        // Each assertion waits for the field just changed and checks that the other content field
        // kept its earlier value.
        assertEquals("<return/>", content(3L, "sendContent", "<send3/>").get("returnContent"));
        Mongo4Claim.updateReturnContent(3L, "<return3/>");
        assertEquals("<send3/>", content(3L, "returnContent", "<return3/>").get("sendContent"));
    }

    @Test
    public void updatesOfAnIdNeverStoredStoreNothing() throws Exception {
        Mongo4Claim.updateSendContent(404L, "<send/>");
        Mongo4Claim.updateReturnContent(404L, "<return/>");
        Mongo4Claim.updateBatchRegistLog(404L, "<return/>");

        assertNull(service().findOne(DBConstants.C_PRPITLOGCONTENT, "{_id:#}", 404L).as(Map.class));
        assertNull(service().findOne(DBConstants.C_PRPLBATCHREGISTLOG, "{_id:#}", 404L).as(Map.class));
    }

    @Test
    public void historyIsStoredWithAndWithoutContents() throws Exception {
        Mongo4Claim.insertItLogHis(new ItLog("CN5", "t", "P5"), "<send/>", "<return/>");
        Mongo4Claim.insertItLogHis(new ItLog("CN5", "t", "P6"));

        assertEquals("<send/>", await(service(), DBConstants.C_PRPITLOGHIS, "{platType:#}", "P5").get("sendContext"));
        Map bare = await(service(), DBConstants.C_PRPITLOGHIS, "{platType:#}", "P6");
        assertEquals("R1", bare.get("registNo"));
        assertEquals("", bare.get("flag")); // not in the caller's log: keeps its default
        // The history key is sendContext, not sendContent, and the one-argument form leaves it
        // out.
        assertNull(bare.get("sendContext"));
    }

    @Test
    public void returnContentIsQueriedByCertiNoAndSubrQueryClaimType() throws Exception {
        Mongo4Claim.insertLogItContent(6L, new ItLog("RC6", "subrQueryClaimInfo", "P6"), "<send/>", "<found/>");
        Mongo4Claim.insertLogItContent(7L, new ItLog("RC6", "otherQuery", "P7"), "<send/>", "<wrong type/>");
        Mongo4Claim.insertLogItContent(8L, new ItLog("RC8", "subrQueryClaimInfo", "P8"), "<send/>", "<wrong certiNo/>");
        // Waits only for the last of the three inserts before querying.
        content(8L, "certiNo", "RC8");

        List found = Mongo4Claim.queryReturnContent("RC6");
        assertEquals(1, found.size());
        // Only id 6 matches both certiNo RC6 and certiType subrQueryClaimInfo; id 7 has the wrong
        // type and id 8 the wrong certiNo. The result is platType then returnContent.
        assertArrayEquals(new String[] {"P6", "<found/>"}, (String[]) found.get(0));
    }

    @Test
    public void batchRegistLogGetsItsReturnXml() throws Exception {
        Mongo4Claim.insertBatchRegistLog(9L, "<batch/>");
        Mongo4Claim.updateBatchRegistLog(9L, "<batchReturn/>");

        Map stored = await(service(), DBConstants.C_PRPLBATCHREGISTLOG, "{_id:#,returnXml:#}", 9L, "<batchReturn/>");
        assertEquals("<batch/>", stored.get("sendXml"));
    }

    @Test
    public void dispatchMainExIsStored() throws Exception {
        Mongo4Claim.insertDispatchMainEx(10L, "<dispatch/>", "<dispatched/>");

        // The dispatch return is stored under returnXML, with XML in capitals, unlike the batch
        // log's returnXml.
        assertEquals("<dispatched/>", await(service(), DBConstants.C_PRPLWSDISPATCHMAINEX, "{_id:#}", 10L).get("returnXML"));
    }
}
