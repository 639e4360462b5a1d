/*
 * One numbered part of a task's result: taskID and logID select the run, resultId orders the
 * parts, and getTaskResultSub returns the taskResult of the requested numbers only.
 */
package com.sylarix.mongo.model.report;

public class TaskResultSub {

    /**
     * 任务号
     */
    private Long taskID;

    /**
     * 日志号
     */
    private Long logID;

    /**
     * 分段序号
     */
    private int resultId;

    /**
     * 分段的XML内容
     */
    private String taskResult;

    /**
     * Needed by Jongo to unmarshal stored documents.
     */
    public TaskResultSub() {
    }

    public TaskResultSub(Long taskID, Long logID, String subContent, int seqno) {
        this.taskID = taskID;
        this.logID = logID;
        this.taskResult = subContent;
        this.resultId = seqno;
    }

    public String getTaskResult() {
        return taskResult;
    }
}
