/*
 * Serializable pair of a task uid and an int update state.
 */
package com.norvefen.aedmanage.data.model.remote.response;

import java.io.Serializable;

public class LastUpdateTask implements Serializable {

    public String uid;

    public int updateState;

    /**
     * Quotes uid and prints a null uid as the word null, for example LastUpdateTask{uid='a1',
     * updateState=2}.
     */
    @Override
    public String toString() {
        return "LastUpdateTask{" +
                "uid='" + uid + '\'' +
                ", updateState=" + updateState +
                '}';
    }
}
