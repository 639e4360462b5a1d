/*
 * Mongo document model for one endorsement demand exchange: the endorsement, demand and policy
 * numbers with the request and response message text, plus a second, dummy request and response
 * pair. Jongo maps the ObjectId field to the document key, and every string field starts as an
 * empty string.
 */
package com.sylarix.mongo.model.policy;

import org.bson.types.ObjectId;
import org.jongo.marshall.jackson.oid.Id;

// 本车理赔接口-保单批改-批改需求标准表
public class CIEndorDemand
{

    /**
     * 主键ID
     */
    @Id
    private ObjectId id;

    /**
     * 保单批改单号
     */
    private String endorseNo = "";
    
    /**
     * 批改需求编号
     */
    private String demandNo = "";
    
    /**
     * 保单号
     */
    private String policyNo = "";

    /**
     * 报文请求内容
     */
    private String requestRemark="";
    
    /**
     * 报文响应内容
     */
    private String responseRemark= "";
    
    /**
     * 伪报文请求内容
     */
    private String DummyRequestRemark= "";
    
    
    /**
     * 伪报文响应内容
     */
    private String DummyResponseRemark= "";

    /**
     * No-arg constructor used when a stored document is read back; all strings stay empty and id
     * stays null.
     */
    public CIEndorDemand(){}
    
    /**
     * Sets only the five core values, so the dummy pair stays empty and id stays null until set. A
     * null argument replaces the empty-string default with null.
     */
    public CIEndorDemand(String endorseNo,String demandNo,String policyNo,String requestRemark,
    		String responseRemark){
    	this.endorseNo=endorseNo;
    	this.demandNo=demandNo;
    	this.policyNo=policyNo;
    	this.requestRemark=requestRemark;
    	this.responseRemark=responseRemark;
    }
    public ObjectId getId() {
        return id;
    }

    public void setId(ObjectId id) {
        this.id = id;
    }

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
	}

	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	public String getPolicyNo() {
		return policyNo;
	}

	public void setPolicyNo(String policyNo) {
		this.policyNo = policyNo;
	}

	public String getRequestRemark() {
		return requestRemark;
	}

	public void setRequestRemark(String requestRemark) {
		this.requestRemark = requestRemark;
	}

	public String getResponseRemark() {
		return responseRemark;
	}

	public void setResponseRemark(String responseRemark) {
		this.responseRemark = responseRemark;
	}

	public String getDummyRequestRemark() {
		return DummyRequestRemark;
	}

	public void setDummyRequestRemark(String dummyRequestRemark) {
		// Assigns the capitalised field directly; the parameter name differs only in case, so no
		// this qualifier is needed.
		DummyRequestRemark = dummyRequestRemark;
	}

	public String getDummyResponseRemark() {
		return DummyResponseRemark;
	}

	public void setDummyResponseRemark(String dummyResponseRemark) {
		// Same pattern as the request setter: the field name starts with a capital, so keep field,
		// getter and setter in step when renaming.
		DummyResponseRemark = dummyResponseRemark;
	}
    
  }
