package com.zentafen.broadcastandlive.bean;

/**
 * One daily task of the coin list. status: 0 not done, 1 done and its coins not yet taken,
 * 2 coins taken.
 */
public class DailyTaskItemBean {
    private int task_id;
    private int sub_type;
    private String task_name;
    private String task_des;
    private int status;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_des() {
        return task_des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
