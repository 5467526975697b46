package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig;

import java.io.Serializable;

/**
 * Server-driven setting of one feature: whether its entry is shown (viewable "0" hides it) and
 * what happens when it is used (strategy).
 */
public class DynamicConfigFeatureEntity implements Serializable {
    private String viewable;
    private StrategyEntity strategy;

    public String getViewable() {
        return viewable;
    }

    public StrategyEntity getStrategy() {
        return strategy;
    }

    /**
     * plan 0: show prompt; plan 2: show prompt with a link to redirect_to.
     */
    public static class StrategyEntity implements Serializable {
        private int plan;
        private String prompt;
        private String redirect_to;

        public int getPlan() {
            return plan;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getRedirect_to() {
            return redirect_to;
        }
    }
}
