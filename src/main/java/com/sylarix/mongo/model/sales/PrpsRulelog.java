package com.sylarix.mongo.model.sales;

import com.sylarix.mongo.common.Utils;

public class PrpsRulelog {

    /**
     * 保单号
     */
    private String policyno;

    /**
     * 规则生成的sql
     */
    private String sql;

    /**
     * Needed by Jongo to unmarshal stored documents.
     */
    public PrpsRulelog() {
    }

    /**
     * Both fields are set by Utils.simpleCopy from the same-named fields of from, or stay null.
     */
    public PrpsRulelog(Object from) {
        Utils.simpleCopy(from, this);
    }

    public String getSql() {
        return sql;
    }
}
