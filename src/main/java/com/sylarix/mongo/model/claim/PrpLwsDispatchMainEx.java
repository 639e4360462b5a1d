/*
 * Mongo document model pairing an outgoing XML payload with the XML returned for it, keyed by a
 * numeric id that Jongo's @Id maps to the document key.
 */
package com.sylarix.mongo.model.claim;

import org.jongo.marshall.jackson.oid.Id;

/**
 * The key is a Long set through setId, unlike the ObjectId keys of the other models here.
 */
public class PrpLwsDispatchMainEx {
    /**
     * 本地任务号
     */
    @Id
    private Long id;
    /**
     * 生成sendXml
     */
    private String sendXML;
    /**
     * 返回的XML;
     */
    private String returnXML;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSendXML() {
        return sendXML;
    }

    public void setSendXML(String sendXML) {
        this.sendXML = sendXML;
    }

    public String getReturnXML() {
        return returnXML;
    }

    public void setReturnXML(String returnXML) {
        this.returnXML = returnXML;
    }
}
