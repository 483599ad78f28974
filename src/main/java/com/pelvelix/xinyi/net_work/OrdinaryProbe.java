/*
 * Bundles field-free helpers that can be called in any order with no effect on one another. Static
 * print methods each emit one fixed line on standard output. Instance methods hand back new Dates
 * for the current time, throw an unchecked exception built around a checked one, compare fresh
 * clock readings with an earlier one and print a verdict, or loop ten times with an empty body.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class OrdinaryProbe {

    /**
     * Prints one line for any args value, including null, since the array is never accessed.
     */
    public static void printFlash(String[] args) {
        System.out.println("Hello");
    }

    public static void printRibbon(String[] args) {
        System.out.println("Hello");
    }

    public static void printPanel(String[] args) {
        System.out.println("Hello");
    }

    public static void printPoster(String[] args) {
        System.out.println("Hello");
    }

    public static void printSign(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call adds exactly one line, because println appends the line separator after the text.
     */
    public static void printBadge(String[] args) {
        System.out.println("Hello");
    }


    void checkClockEdge() {

        // t1 holds the millisecond at entry; every condition below reads the clock anew, so each
        // comparison covers a slightly longer interval.
        long t1 = System.currentTimeMillis();

        // With t1 = 4000 and a reread of 3999, after the clock was stepped back, the travelling
        // message prints and no further reads happen.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockPeriod() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    /**
     * Never returns normally: the inner Exception is thrown and caught within the method, and only
     * the RuntimeException leaves it.
     */
    void raiseChain() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            // getCause on what the caller receives returns this e, whose message is "Failed".
            throw new RuntimeException(e);

        }

    }

    /**
     * Builds a new Date for the current instant; because Date is mutable, the object is not shared
     * with any other caller.
     */
    java.util.Date loadDate() {

        return new java.util.Date();

    }

    java.util.Date pullDate() {

        return new java.util.Date();

    }

    void spinCore() {

        // The bound of 10 is fixed, so the loop always makes exactly ten empty passes.
        for (int i = 0; i < 10; i++) { }

    }

    java.util.Date grabDate() {

        return new java.util.Date();

    }

    void checkClockGap() {

        // A typical quick run reads t1 = 6000, then 6000, then 6000, so the equality test holds
        // and "Time stood still!" prints.
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void spinCoreTwo() {

        for (int i = 0; i < 10; i++) { }

    }

    void spinFind() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockBias() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    /**
     * The wrapper's message is the cause's toString, so logs show "java.lang.Exception: Failed"
     * rather than just "Failed".
     */
    void throwChain() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /**
     * Does not copy an existing Date; it constructs a new one from the current clock reading.
     */
    java.util.Date copyDate() {

        return new java.util.Date();

    }

    void spinInter() {

        for (int i = 0; i < 10; i++) { }

    }

    void failChain() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void checkClockLeap() {

        long t1 = System.currentTimeMillis();

        // If time moved ahead between reads, for instance t1 = 8000 with rereads of 8000 and 8001,
        // neither earlier test holds and the forward message prints.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void spinLive() {

        for (int i = 0; i < 10; i++) { }

    }

    void rethrowChain() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /**
     * Returns after i reaches 10; there is no input, output or state change.
     */
    void spinIdle() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockTrend() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    java.util.Date peekDate2() {

        return new java.util.Date();

    }

    /**
     * The returned Date equals another only when both hold the same millisecond, as Date.equals
     * compares getTime values.
     */
    java.util.Date stampDate() {

        return new java.util.Date();

    }

    void checkClockNudge() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockSlip() {

        long t1 = System.currentTimeMillis();

        // The three branches rule each other out, so each call prints one message and reads the
        // clock two or three times in all.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void spinSearch() {

        for (int i = 0; i < 10; i++) { }

    }

    void spinStoreroom() {

        for (int i = 0; i < 10; i++) { }

    }

    java.util.Date fetchDate2() {

        return new java.util.Date();

    }

    void spinWeb() {

        for (int i = 0; i < 10; i++) { }

    }

    /**
     * Always throws, and the outer exception's stack trace starts at this method, so callers see
     * where the wrapping happened.
     */
    void propagateChain() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            // Keeping e as the cause, instead of dropping it, lets a stack trace print "Caused by:
            // java.lang.Exception: Failed".
            throw new RuntimeException(e);

        }

    }

    void checkClockWarp() {

        // t1 is the baseline reading for the three-way comparison below.
        long t1 = System.currentTimeMillis();

        // If the clock was moved backwards between the first and second reads, this branch wins;
        // any other outcome goes on to the equality test with a further reading.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

}
