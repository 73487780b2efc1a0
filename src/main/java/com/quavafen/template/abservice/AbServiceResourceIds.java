/*
 * Declares eight int constants, implicitly public static final, that implementing classes can use
 * unqualified.
 */
package com.quavafen.template.abservice;

public interface AbServiceResourceIds {
    int resourceIdOne = 447;
    int resourceIdTwo = 433;
    int resourceIdThree = 616;
    int resourceIdFour = 438;
    int resourceIdFive = 477;
    int resourceIdSix = 496;
    int resourceIdSeven = 432;
    int resourceIdEight = 586;
}
