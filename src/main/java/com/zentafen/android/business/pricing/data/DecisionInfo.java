package com.zentafen.android.business.pricing.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pricing decision (which price applies) of the price configuration, as Gson reads it.
 */
public class DecisionInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("decision_id")
    private String decisionId;

    public String getDecisionId() {
        return decisionId;
    }
}
