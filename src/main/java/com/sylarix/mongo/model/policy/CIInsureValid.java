/*
 * An insure-validation record in the policy database; the policy test finds it by validNo and
 * reads proposalNo under these field names. The id is left null, so the server assigns the _id on
 * insert. Every text field starts as "", so a missing key reads back as empty.
 */
package com.sylarix.mongo.model.policy;

import org.bson.types.ObjectId;
import org.jongo.marshall.jackson.oid.Id;

// 本车理赔接口-保单投保-投保确认标准表
public class CIInsureValid
{

    /**
     * 主键ID
     */
    @Id
    private ObjectId id;

    /**
     * 投保确认编号
     */
    private String validNo = "";

    /**
     * 投保需求编号
     */
    private String demandNo = "";

    /**
     * 投保单号
     */
    private String proposalNo = "";

    /**
     * 保单号
     */
    private String policyNo = "";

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
    public CIInsureValid(){}

    public CIInsureValid(String validNo,String demandNo,String proposalNo,String policyNo,
    		String requestRemark,String responseRemark){
    	this.validNo=validNo;
    	this.demandNo=demandNo;
    	this.proposalNo=proposalNo;
    	this.policyNo=policyNo;
    	this.requestRemark=requestRemark;
    	this.responseRemark=responseRemark;
    }
}
