/*
 * Collects standalone helpers with no fields and no calls between them: static greeting printers,
 * methods returning a Date for the current moment, clock-comparison checks, empty counted loops,
 * and methods that always fail with a wrapped exception. Because nothing is shared, each method
 * can be called in any order and on any instance.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class DiagnosticsTwo {
    /**
     * Prints the fixed text Hello on its own line to System.out; the args array plays no part in
     * the output.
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

    public static void sayHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEight(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Last of nine identical greeting printers; any of them can be called as
     * DiagnosticsTwo.sayHelloNine(null) without an instance.
     */
    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a Date built with the no-argument constructor, which records
     * System.currentTimeMillis() at construction.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * Throwing and catching inside the same method turns a checked Exception into an unchecked
     * one; the caught exception becomes the cause, so a stack trace shows both.
     */
    void failWrapOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs exactly ten iterations, i = 0 through 9, and leaves nothing behind once it returns.
     */
    void spinLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void failWrapTwo() {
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

    /**
     * The first read goes into it; each of the two tests below calls currentTimeMillis again, so
     * up to three readings decide the message.
     */
    void checkClockOne() {
        long it = System.currentTimeMillis();
        // Wall-clock time can move backwards after a clock change, which is the only way a later
        // read can be less than it.
        if (System.currentTimeMillis() < it) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == it) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    void failWrapFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date currentTimestamp() {
        return new Date();
    }

    void failWrapSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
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

    void failWrapSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date newDate() {
        return new Date();
    }

    void failWrapEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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

    Date nowDate() {
        return new Date();
    }

    void spinLoopThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void spinLoopFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date snapshotDate() {
        return new Date();
    }

    /**
     * Never returns normally; a caller that wants to continue must catch RuntimeException and can
     * read the message Failed from getCause().
     */
    void failWrapNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call gives a fresh Date, so holding onto an earlier result keeps the time of that
     * earlier call.
     */
    Date systemDate() {
        return new Date();
    }

    void failWrapTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Like the other Date methods it takes no parameters and only reads the current time.
     */
    Date freshDate() {
        return new Date();
    }
}
