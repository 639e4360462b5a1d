/*
 * Mongo document model for one endorsement validity exchange. It links the policyValidNo,
 * endorseValidNo and endorseDemandNo numbers to an endorsement and policy number, together with
 * the request and response message text. An instance is built empty or filled at once by the
 * seven-argument constructor, and Jongo maps the ObjectId field to the document key. All string
 * fields start as empty strings.
 */
package com.sylarix.mongo.model.policy;

import org.bson.types.ObjectId;
import org.jongo.marshall.jackson.oid.Id;

// 本车理赔接口-保单批改-批改信息标准表
public class CIEndorValid
{

    /**
     * 主键ID
     */
    @Id
    private ObjectId id;

    /**
     * 批改有效度编号
     */
    private String policyValidNo = "";
    
    /**
     * 批改有效性编号
     */
    private String endorseValidNo = "";
    
    /**
     * 批改需求编号
     */
    private String endorseDemandNo = "";

    /**
     * 批改单号
     */
    private String endorseNo= "";
    
    /**
     * 保单号
     */
    private String policyNo= "";
    
    /**
     * 报文请求内容
     */
    private String requestRemark="";
    
    /**
     * 报文响应内容
     */
    private String responseRemark= "";

    /**
     * No-arg constructor used when a stored document is read back; strings stay empty and id stays
     * null.
     */
    public CIEndorValid(){}
    
    /**
     * Arguments follow the field order. All seven are strings, so swapped arguments still compile.
     * The id stays null until Jongo assigns one on save, and a null argument overwrites the
     * empty-string default.
     */
    public CIEndorValid( String policyValidNo, String endorseValidNo,
    		String endorseDemandNo, String endorseNo,  String policyNo,
    		String requestRemark, String responseRemark){
    	this.policyValidNo=policyValidNo;
    	this.endorseValidNo=endorseValidNo;
    	this.endorseDemandNo=endorseDemandNo;
    	this.endorseNo=endorseNo;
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


	public String getPolicyValidNo() {
		return policyValidNo;
	}

	public void setPolicyValidNo(String policyValidNo) {
		this.policyValidNo = policyValidNo;
	}

	public String getEndorseValidNo() {
		return endorseValidNo;
	}

	public void setEndorseValidNo(String endorseValidNo) {
		this.endorseValidNo = endorseValidNo;
	}

	public String getEndorseDemandNo() {
		return endorseDemandNo;
	}

	public void setEndorseDemandNo(String endorseDemandNo) {
		this.endorseDemandNo = endorseDemandNo;
	}

	public String getEndorseNo() {
		return endorseNo;
	}

	public void setEndorseNo(String endorseNo) {
		this.endorseNo = endorseNo;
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
  
}
