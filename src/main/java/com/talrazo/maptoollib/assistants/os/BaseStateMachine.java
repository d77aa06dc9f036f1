package com.talrazo.maptoollib.assistants.os;

import java.util.HashSet;
import java.util.Set;

/**
 * States and the moves joined between them; a move is valid only once joined.
 */
public abstract class BaseStateMachine {

    public static class State {
        private final String mName;
        private final int mId;

        public State(String name, int id) {
            mName = name;
            mId = id;
        }

        @Override
        public String toString() {
            return mName + "(" + mId + ")";
        }
    }

    private final Set<String> mTransfers = new HashSet<>();

    /**
     * The states this machine runs through.
     */
    public abstract State[] initStates();

    protected void joinStates(State from, State to) {
        mTransfers.add(key(from, to));
    }

    protected boolean isStateTransferValid(State from, State to) {
        return from != null && to != null && mTransfers.contains(key(from, to));
    }

    private static String key(State from, State to) {
        return from.mId + ">" + to.mId;
    }
}
