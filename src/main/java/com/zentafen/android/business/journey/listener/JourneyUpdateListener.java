package com.zentafen.android.business.journey.listener;

import com.zentafen.android.business.model.JourneyModel;

/**
 * The journey (its order) changed.
 */
public interface JourneyUpdateListener {

    void onJourneyUpdated(JourneyModel journey);
}
