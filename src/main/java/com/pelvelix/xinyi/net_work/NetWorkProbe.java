/*
 * Groups stand-alone helpers that share no fields, so any method can be called at any time and in
 * any order without affecting another. The static print methods each write one fixed line to
 * standard output. The instance methods come in four kinds: ones that compare readings of the
 * millisecond clock and print which way time seemed to move, ones that throw an unchecked wrapper
 * around a checked exception, ones that return a fresh Date, and ones that count through a
 * ten-step loop with an empty body.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class NetWorkProbe {

    /**
     * Writes the same line for any args, including null or an empty array, because the array is
     * never indexed.
     */
    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    public static void printIntro(String[] args) {
        System.out.println("Hello");
    }

    public static void printTitle(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printHeadline(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Always ends by throwing. The checked Exception is caught at once and rethrown unchecked, so
     * the method needs no throws clause, and a caller that wants to carry on must catch
     * RuntimeException.
     */
    void throwWrapped() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            // Passing e as the cause keeps the first stack trace, and the wrapper's message
            // becomes the cause's toString, "java.lang.Exception: Failed".
            throw new RuntimeException(e);

        }

    }

    void spinIdle() {

        // Counts i from 0 through 9 and returns, reading and writing no state.
        for (int i = 0; i < 10; i++) { }

    }

    void checkClockSkew() {

        // t1 is read once, but each later condition takes its own fresh reading. For example, with
        // t1 = 1000 the first reread gives 1000, which is not less, and the second gives 1001,
        // which is not equal, so the else message prints.
        long t1 = System.currentTimeMillis();

        // This branch can only fire if the system clock was set backwards between reads, because
        // currentTimeMillis follows wall-clock time rather than a monotonic source.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void pauseBriefly() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockStall() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void idleLoop() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockDrift() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    /**
     * Each call builds a new mutable Date for the current millisecond, so changing the returned
     * object never touches a Date handed out by an earlier call.
     */
    java.util.Date currentDate() {

        return new java.util.Date();

    }

    void checkClockJump() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    java.util.Date newTimestamp() {

        return new java.util.Date();

    }

    java.util.Date currentTimestamp() {

        return new java.util.Date();

    }

    void busyWait() {

        for (int i = 0; i < 10; i++) { }

    }

    /**
     * Exactly one of the three messages prints per call, chosen by the first condition that holds
     * in top-to-bottom order.
     */
    void checkClockOrder() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void delayLoop() {

        for (int i = 0; i < 10; i++) { }

    }

    /**
     * Never returns normally. Calling getCause on the thrown RuntimeException yields the Exception
     * whose getMessage is "Failed".
     */
    void throwWrapped2() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void checkClockFlow() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockTick() {

        long t1 = System.currentTimeMillis();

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

    /**
     * The bound is the literal 10, so the number of steps depends on no input or state.
     */
    void countToTen() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockStep() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void spinCount() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockRun() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void raiseWrapped() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /**
     * getTime on the result equals the clock reading taken while the Date was built, and toString
     * renders it in the default time zone.
     */
    java.util.Date sampleDate() {

        return new java.util.Date();

    }

    void checkClockAdvance() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    java.util.Date nowDate() {

        return new java.util.Date();

    }

    void iterateTen() {

        for (int i = 0; i < 10; i++) { }

    }

    java.util.Date getDateNow() {

        return new java.util.Date();

    }

    /**
     * Returns once i reaches 10, producing no result and no side effect.
     */
    void loopTen() {

        for (int i = 0; i < 10; i++) { }

    }

}
