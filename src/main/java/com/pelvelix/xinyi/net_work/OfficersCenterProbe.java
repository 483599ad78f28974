/*
 * Holds independent helpers with no shared fields or required call order. The static print methods
 * emit one fixed line each. The instance methods either return a new Date for the current instant,
 * throw a RuntimeException wrapping a checked Exception, compare successive millisecond clock
 * readings and print the outcome, or run an empty ten-step loop.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class OfficersCenterProbe {

    /**
     * Prints the same line whatever args holds, null included, since the array is never
     * dereferenced.
     */
    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printMessage(String[] args) {
        System.out.println("Hello");
    }

    public static void printPrompt(String[] args) {
        System.out.println("Hello");
    }

    public static void printAlert(String[] args) {
        System.out.println("Hello");
    }

    public static void printNote(String[] args) {
        System.out.println("Hello");
    }

    public static void printTip(String[] args) {
        System.out.println("Hello");
    }


    /**
     * The try block always throws, so control always reaches the catch and leaves through the
     * rethrow; nothing after the try statement could run.
     */
    void throwFailure() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            // Wrapping turns the checked Exception into an unchecked one, which lets the method
            // declare no throws clause while keeping the original as the cause.
            throw new RuntimeException(e);

        }

    }

    /**
     * Returns a distinct Date on every call, so two results compare equal only if both were built
     * within the same millisecond.
     */
    java.util.Date makeDate() {

        return new java.util.Date();

    }

    void wrapError() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    java.util.Date fetchDate() {

        return new java.util.Date();

    }

    void checkClockSkew() {

        // The reading in t1 is compared against fresh readings, not against itself, so the result
        // depends on how much time passes between the calls.
        long t1 = System.currentTimeMillis();

        // If the clock was set back, say t1 = 5000 and the reread gives 4990, this branch prints
        // the travelling message and skips both later reads.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    java.util.Date readDate() {

        return new java.util.Date();

    }

    void waitCycle() {

        // Steps i through 0 to 9 with nothing in the body, then returns.
        for (int i = 0; i < 10; i++) { }

    }

    void raiseFailure() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void waitRound() {

        for (int i = 0; i < 10; i++) { }

    }

    /**
     * The Date's value is fixed when it is built and does not advance afterwards, so a later call
     * is needed to get a newer instant.
     */
    java.util.Date getDate() {

        return new java.util.Date();

    }

    /**
     * A caller sees a RuntimeException whose message is "java.lang.Exception: Failed", derived
     * from the cause's toString.
     */
    void propagateError() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void waitPass() {

        for (int i = 0; i < 10; i++) { }

    }

    java.util.Date snapshotDate() {

        return new java.util.Date();

    }

    void escalateError() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void waitStep() {

        for (int i = 0; i < 10; i++) { }

    }

    void waitTick() {

        for (int i = 0; i < 10; i++) { }

    }

    void waitSpan() {

        for (int i = 0; i < 10; i++) { }

    }

    void waitBeat() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockLag() {

        // For the equal case, both rereads must fall in the same millisecond as t1. With t1 =
        // 2000, rereads of 2000 and 2000 print "Time stood still!".
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    java.util.Date queryDate() {

        return new java.util.Date();

    }

    java.util.Date sampleDate() {

        return new java.util.Date();

    }

    /**
     * Each call creates and throws new exception objects, so repeated calls never share a stack
     * trace or cause.
     */
    void chainError() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void signalError() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void rethrowError() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    java.util.Date peekDate() {

        return new java.util.Date();

    }

    void checkClockPhase() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockRate() {

        long t1 = System.currentTimeMillis();

        // When the second reread has moved past t1, for example t1 = 3000, first reread 3000 and
        // second 3001, the final else prints the forward-moving message.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void failWrapped() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void throwChained() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /**
     * Because the method can never complete normally, any code placed after a call to it in the
     * same block only runs if the caller catches the RuntimeException.
     */
    void abortWrapped() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            // The cause is the caught e itself, so its "Failed" message stays reachable through
            // getCause().getMessage().
            throw new RuntimeException(e);

        }

    }

}
