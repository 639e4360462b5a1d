/*
 * A batch-registration log whose @Id id becomes the document's _id, so it is found with {_id:#};
 * sendXml is stored first and returnXml is added by a later update.
 */
package com.sylarix.mongo.model.claim;

import org.jongo.marshall.jackson.oid.Id;

public class PrpLbatchRegistLog {
    /**
     * 本地任务号
     */
    @Id
    private Long id;
    /**
     * 发送的XML
     */
    private String sendXml;
    /**
     * 返回的XML
     */
    private String returnXml;

    public void setId(Long id) {
        this.id = id;
    }

    public void setSendXml(String sendXml) {
        this.sendXml = sendXml;
    }

    public void setReturnXml(String returnXml) {
        this.returnXml = returnXml;
    }
}
