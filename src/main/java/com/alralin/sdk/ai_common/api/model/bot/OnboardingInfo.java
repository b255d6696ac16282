/*
 * A plain mutable holder of a bot's prologue and suggested questions, both null until set.
 */
package com.alralin.sdk.ai_common.api.model.bot;

import java.util.List;

/**
 * A bot's opening line and suggested questions.
 */
public class OnboardingInfo {
    private String prologue;
    private List<String> suggestedQuestions;

    public String getPrologue() {
        return prologue;
    }

    public void setPrologue(String prologue) {
        this.prologue = prologue;
    }

    public List<String> getSuggestedQuestions() {
        return suggestedQuestions;
    }

    public void setSuggestedQuestions(List<String> suggestedQuestions) {
        // Stores the list it is given, not a copy, so later changes to that list show here.
        this.suggestedQuestions = suggestedQuestions;
    }
}
