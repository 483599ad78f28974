/*
 * Groups independent helpers that each show one small behaviour: printing a fixed greeting,
 * capturing the current time as a Date, comparing successive wall-clock reads, running an empty
 * counted loop, and raising a checked exception wrapped in an unchecked one. The class has no
 * fields and no method calls another, so there is no shared state and calls may come in any order.
 * Several names share one body, so a change to one behaviour must be repeated in each copy.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class DiagnosticsOne {
    /**
     * Static, so it runs without an instance; it writes Hello and the platform line separator to
     * standard output, and the output is the same for any args, including null.
     */
    public static void sayHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new mutable Date holding the current time at millisecond precision, so
     * a caller that changes the returned object affects no other caller.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Counts i from 0 to 9 with an empty body; there is no result and no effect beyond the ten
     * increments.
     */
    void spinLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Reads the clock once into it and compares later reads against it; nothing is returned, and
     * exactly one of three lines is printed to standard output.
     */
    void checkClockOne() {
        long it = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so this branch runs only if the clock is set
        // back between reads, for example it at 1000 and this read at 999.
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockTwo() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing: the checked Exception is caught and rethrown as the cause of a
     * RuntimeException, so no throws clause is needed and getCause() returns the Exception with
     * message Failed.
     */
    void failWrapOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failWrapTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failWrapThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void failWrapFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void checkClockThree() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void checkClockFour() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentTimestamp() {
        return new Date();
    }

    void checkClockFive() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClockSix() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date newDate() {
        return new Date();
    }

    void failWrapFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date nowDate() {
        return new Date();
    }

    void checkClockSeven() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void failWrapSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void spinLoopFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void checkClockEight() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoopSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * The try block has no path that completes normally, so control always reaches the catch and
     * the method never returns.
     */
    void failWrapSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    void checkClockNine() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date snapshotDate() {
        return new Date();
    }

    void failWrapEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same logic as the other checkClock methods; each call takes its own readings, so two calls
     * in a row can print different lines.
     */
    void checkClockTen() {
        long it = System.currentTimeMillis();
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Loop variable i is local to the for statement and the loop stops when i reaches 10, so no
     * state survives the call.
     */
    void spinLoopSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

}
