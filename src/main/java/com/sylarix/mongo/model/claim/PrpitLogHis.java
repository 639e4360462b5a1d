/*
 * Mongo document model for one interface upload log entry: certificate and report identifiers,
 * upload date, platform, success flag, failure reason, and the sent and returned message bodies.
 * An instance is built empty or copied from another object through Utils.simpleCopy, and Jongo
 * maps the ObjectId field to the document key. String fields start as empty strings, while the id,
 * date and the two message bodies start as null.
 */
package com.sylarix.mongo.model.claim;

import com.sylarix.mongo.common.Utils;

import java.util.Date;

import org.bson.types.ObjectId;
import org.jongo.marshall.jackson.oid.Id;

public class PrpitLogHis {

    /**
     * When this is still null at save time, Jongo assigns a new ObjectId to it.
     */
    @Id
    private ObjectId id;

    /**
     * 接口类型
     */
    private String interfType = "";

    /**
     * 证件类型
     */
    private String certiType = "";

    /**
     * 证件号码
     */
    private String certiNo = "";

    /**
     * 报案号
     */
    private String registNo = "";

    /**
     * 上传日期
     */
    private Date uploadDate;

    /**
     * 平台类型
     */
    private String platType = "";

    /**
     * 成功标志
     */
    private String successFlag = "";

    /**
     * 失败原因
     */
    private String failReson = "";

    /**
     * 标志
     */
    private String flag = "";

    /**
     * 发送的XML
     */
    private String sendContext;

    /**
     * 返回的XML
     */
    private String returnContext;

    /**
     * No-arg constructor used when a stored document is read back; fields keep their declared
     * defaults until populated.
     */
    public PrpitLogHis() {
    }

    /**
     * Copies values from any source object into this new instance via Utils.simpleCopy. Which
     * fields are taken and how nulls are treated depend on that helper, so any field it does not
     * copy keeps its declared default.
     */
    public PrpitLogHis(Object from) {
        Utils.simpleCopy(from, this);
    }

    public ObjectId getId() {
        return id;
    }

    public void setId(ObjectId id) {
        this.id = id;
    }

    public String getInterfType() {
        return interfType;
    }

    public void setInterfType(String interfType) {
        this.interfType = interfType;
    }

    public String getCertiType() {
        return certiType;
    }

    public void setCertiType(String certiType) {
        this.certiType = certiType;
    }

    public String getCertiNo() {
        return certiNo;
    }

    public void setCertiNo(String certiNo) {
        this.certiNo = certiNo;
    }

    public String getRegistNo() {
        return registNo;
    }

    public void setRegistNo(String registNo) {
        this.registNo = registNo;
    }

    public Date getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(Date uploadDate) {
        this.uploadDate = uploadDate;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }

    public String getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(String successFlag) {
        this.successFlag = successFlag;
    }

    public String getFailReson() {
        return failReson;
    }

    public void setFailReson(String failReson) {
        this.failReson = failReson;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getSendContext() {
        return sendContext;
    }

    public void setSendContext(String sendContext) {
        this.sendContext = sendContext;
    }

    public String getReturnContext() {
        return returnContext;
    }

    public void setReturnContext(String returnContext) {
        this.returnContext = returnContext;
    }

    @Override
    public String toString() {
        // Leaves out sendContext and returnContext, so log output shows the status fields without
        // the message bodies. The id and uploadDate print through their own toString, or as null
        // when unset.
        return "PrpitLogHis{" +
                "id=" + id +
                ", interfType='" + interfType + '\'' +
                ", certiType='" + certiType + '\'' +
                ", certiNo='" + certiNo + '\'' +
                ", registNo='" + registNo + '\'' +
                ", uploadDate=" + uploadDate +
                ", platType='" + platType + '\'' +
                ", successFlag='" + successFlag + '\'' +
                ", failReson='" + failReson + '\'' +
                ", flag='" + flag + '\'' +
                '}';
    }
}
