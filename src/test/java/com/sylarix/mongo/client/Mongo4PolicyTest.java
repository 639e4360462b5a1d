/*
 * Tests Mongo4Policy by writing through its static methods and then reading the policy database
 * directly. await polls until the asynchronous writes appear. Each test uses its own key values,
 * so tests do not match each other's documents.
 */
package com.sylarix.mongo.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sylarix.mongo.StandInTest;
import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.model.policy.CIEndorDemand;
import com.sylarix.mongo.service.MongoService;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class Mongo4PolicyTest extends StandInTest {

    private static MongoService service() {
        return MongoServiceFactory.getInstance().getPolicyMongoService();
    }

    @Test
    public void insuranceLogIsStored() throws Exception {
        Mongo4Policy.insertCIInsuranceLog("B1", "D1", "PAY1", "PV1", "insure", "<req/>", "<resp/>");

        Map log = await(service(), DBConstants.P_CIINSUREDEMANDLOG, "{businessNo:#}", "B1");
        assertEquals("PAY1", log.get("payMentNo"));
        assertEquals("<resp/>", log.get("responseRemark"));
    }

    @Test
    public void insureValidIsStored() throws Exception {
        Mongo4Policy.insertCIInsureValid("V1", "D1", "PR1", "PO1", "<req/>", "<resp/>");

        assertEquals("PR1", await(service(), DBConstants.P_CIINSUREVALID, "{validNo:#}", "V1").get("proposalNo"));
    }

    @Test
    public void endorDemandGetsItsDummyRemarks() throws Exception {
        Mongo4Policy.insertCIEndorDemand("E1", "ED1", "PO1", "<req/>", "<resp/>");
        // The update changes an existing demand only, so this waits until the insert is visible
        // before sending it.
        await(service(), DBConstants.P_CIENDORDEMAND, "{demandNo:#}", "ED1");

        Mongo4Policy.updateCIEndorDemandDummy("ED1", "<dummyReq/>", "<dummyResp/>");

        // This does no polling, so it depends on the dummy update having landed by the time it is
        // read. Mapping to CIEndorDemand checks the stored keys against that class's getters.
        CIEndorDemand stored = service().findOne(DBConstants.P_CIENDORDEMAND, "{demandNo:#}", "ED1").as(CIEndorDemand.class);
        assertEquals("<dummyReq/>", stored.getDummyRequestRemark());
        assertEquals("<dummyResp/>", stored.getDummyResponseRemark());
        assertEquals("E1", stored.getEndorseNo());
    }

    @Test
    public void dummyRemarksOfAnUnknownDemandStoreNothing() throws Exception {
        Mongo4Policy.updateCIEndorDemandDummy("ED404", "<dummyReq/>", "<dummyResp/>");

        // An update for a demandNo that was never inserted must not create a document.
        assertNull(service().findOne(DBConstants.P_CIENDORDEMAND, "{demandNo:#}", "ED404").as(Map.class));
    }

    @Test
    public void endorValidIsStored() throws Exception {
        Mongo4Policy.insertCIEndorValid("PV2", "EV2", "ED2", "E2", "PO2", "<req/>", "<resp/>");

        assertEquals("ED2", await(service(), DBConstants.P_CIENDORVALID, "{endorseValidNo:#}", "EV2").get("endorseDemandNo"));
    }

    @Test
    public void anyObjectIsSavedIntoAnyCollection() throws Exception {
        // save accepts a plain Map as well as a model object, and the collection is chosen only by
        // the name passed in.
        Mongo4Policy.save(Collections.singletonMap("demandNo", "D9"), DBConstants.P_CIINSUREDEMAND);

        await(service(), DBConstants.P_CIINSUREDEMAND, "{demandNo:#}", "D9");
    }
}
