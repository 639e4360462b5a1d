/*
 * Tests that rule logs are found by policy number and come back in the order they were inserted.
 */
package com.sylarix.mongo.client;

import static org.junit.Assert.assertEquals;

import com.sylarix.mongo.StandInTest;
import com.sylarix.mongo.common.DBConstants;
import com.sylarix.mongo.service.MongoServiceFactory;

import java.util.Arrays;

import org.junit.Test;

public class Mongo4SalesTest extends StandInTest {

    /** The caller's rule object. */
    static class Rule {
        String policyno;
        String sql;
        /**
         * This extra field is not part of the rule log; only the same-named fields policyno and
         * sql matter.
         */
        String author = "rules";

        Rule(String policyno, String sql) {
            this.policyno = policyno;
            this.sql = sql;
        }
    }

    @Test
    public void rulesOfAPolicyComeBackInInsertionOrder() throws Exception {
        Mongo4Sales.insertPrpsRulelog(new Rule("SP1", "select 1"));
        Mongo4Sales.insertPrpsRulelog(new Rule("SP2", "select 2"));
        Mongo4Sales.insertPrpsRulelog(new Rule("SP1", "select 3"));
        // Waiting for the last insert, select 3, before querying means SP1's two rules are
        // expected in order, with SP2's rule excluded.
        await(MongoServiceFactory.getInstance().getSalesMongoService(), DBConstants.S_PRPSRULELOG, "{sql:#}", "select 3");

        assertEquals(Arrays.asList("select 1", "select 3"), Mongo4Sales.findRuleByPolicyNo("SP1"));
    }
}
