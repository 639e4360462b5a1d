/*
 * An insure-demand log as stored in the policy database; the policy test reads businessNo,
 * payMentNo and responseRemark back under these field names. The id stays null in the constructor,
 * so the server assigns the _id on insert. Every text field starts as "", so a stored document
 * that lacks a key reads back as empty, not null.
 */
package com.sylarix.mongo.model.policy;

import org.bson.types.ObjectId;
import org.jongo.marshall.jackson.oid.Id;

// 本车理赔接口-保单投保-投保需求日志表
public class CIInsureDemandLog
{

    /**
     * 主键ID
     */
    @Id
    private ObjectId id;

    /**
     * 业务号
     */
    private String businessNo = "";

    /**
     * 投保需求编号
     */
    private String demandNo = "";

    /**
     * 缴费单号
     */
    private String payMentNo = "";

    /**
     * 预确认编号
     */
    private String preValidNo = "";

    /**
     * 请求类型
     */
    private String requestType = "";

    /**
     * 报文请求内容
     */
    private String requestRemark = "";

    /**
     * 报文响应内容
     */
    private String responseRemark = "";

    /**
     * Needed by Jongo to unmarshal stored documents.
     */
    public CIInsureDemandLog(){}

    public CIInsureDemandLog(String businessNo,String demandNo,String payMentNo,String preValidNo,
    		String requestType,String requestRemark,String responseRemark){
    	this.businessNo=businessNo;
    	this.demandNo=demandNo;
    	this.payMentNo=payMentNo;
    	this.preValidNo=preValidNo;
    	this.requestType=requestType;
    	this.requestRemark=requestRemark;
    	this.responseRemark=responseRemark;
    }
}
