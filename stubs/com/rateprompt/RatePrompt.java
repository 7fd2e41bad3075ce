/*
 * Stand-in for the rate-prompt callback: something on screen that can be told whether it should
 * still be showing.
 */
package com.rateprompt;

public interface RatePrompt {

    void setShowing(boolean showing);
}
