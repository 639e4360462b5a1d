package com.sylarix.mongo.model.claim;

import com.sylarix.mongo.common.Utils;

import org.jongo.marshall.jackson.oid.Id;

public class PrpitLogContent {

    /**
     * 主键ID
     */
    @Id
    private Long id;

    /**
     * 证件类型
     */
    private String certiType;

    /**
     * 证件号码
     */
    private String certiNo;

    /**
     * 平台类型
     */
    private String platType;

    /**
     * 发送的XML
     */
    private String sendContent;

    /**
     * 返回的XML
     */
    private String returnContent;

    /**
     * Needed by Jongo to unmarshal stored documents.
     */
    public PrpitLogContent() {
    }

    /**
     * Every field is set by Utils.simpleCopy from the same-named field of from, or stays null.
     */
    public PrpitLogContent(Object from) {
        Utils.simpleCopy(from, this);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlatType() {
        return platType;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getReturnContent() {
        return returnContent;
    }

    public void setReturnContent(String returnContent) {
        this.returnContent = returnContent;
    }
}
