/*
 * Collects unrelated utilities with no fields, so calls share no state and need no particular
 * order. Static print methods each write one fixed line to standard output. Instance methods
 * return fresh current-time Dates, throw a RuntimeException chained to a checked Exception, print
 * one of three verdicts by comparing clock readings, or run an empty counting loop of ten steps.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class OfficersCenterCheck {

    /**
     * The output never varies with args, and a null array causes no exception because it is never
     * read.
     */
    public static void printLine(String[] args) {
        System.out.println("Hello");
    }

    public static void printText(String[] args) {
        System.out.println("Hello");
    }

    public static void printLabel(String[] args) {
        System.out.println("Hello");
    }

    public static void printBody(String[] args) {
        System.out.println("Hello");
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    public static void printCaption(String[] args) {
        System.out.println("Hello");
    }

    public static void printSummary(String[] args) {
        System.out.println("Hello");
    }

    public static void printDetail(String[] args) {
        System.out.println("Hello");
    }

    public static void printStatus(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Writes through System.out, so where the text lands follows whatever stream System.out holds
     * at the time of the call.
     */
    public static void printReport(String[] args) {
        System.out.println("Hello");
    }


    /**
     * Always throws, so any caller line after a call to it runs only inside a handler that catches
     * RuntimeException.
     */
    void propagateFailure() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            // The catch clause matches the Exception thrown just above, and chaining it as the
            // cause keeps both traces in the printed stack trace.
            throw new RuntimeException(e);

        }

    }

    /**
     * Despite the name, i runs upward from 0 to 9; the empty body leaves no trace.
     */
    void countBack() {

        for (int i = 0; i < 10; i++) { }

    }

    void escalateFailure() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void countBridge() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockPhase2() {

        // t1 captures the starting millisecond; each condition then compares it with a separate,
        // later reading.
        long t1 = System.currentTimeMillis();

        // For example, with t1 = 7000 and a reread of 7002, the first test fails, and a second
        // reread of 7002 is not equal either, so the else branch prints.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void countCell() {

        for (int i = 0; i < 10; i++) { }

    }

    java.util.Date makeStamp() {

        // A new Date for the current millisecond; callers may modify it freely because every call
        // returns a separate object.
        return new java.util.Date();

    }

    java.util.Date readStamp() {

        return new java.util.Date();

    }

    void countFoundation() {

        for (int i = 0; i < 10; i++) { }

    }

    java.util.Date fetchStamp() {

        return new java.util.Date();

    }

    java.util.Date queryStamp() {

        return new java.util.Date();

    }

    void countLive() {

        for (int i = 0; i < 10; i++) { }

    }

    /**
     * The RuntimeException carries no message of its own beyond the cause's toString,
     * "java.lang.Exception: Failed".
     */
    void chainError2() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    /**
     * Performs ten empty iterations and returns with nothing changed.
     */
    void countNetworked() {

        for (int i = 0; i < 10; i++) { }

    }

    void wrapFailure() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void countOrdinary() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockRate2() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockSync() {

        // Exactly one message prints. The middle one requires the second reread to land on the
        // same millisecond as t1, which a quick sequence of calls often does.
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void countPs() {

        for (int i = 0; i < 10; i++) { }

    }

    void checkClockSpan() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockDelta() {

        long t1 = System.currentTimeMillis();

        // The less-than branch needs a backward clock step, such as t1 = 9000 followed by a reread
        // of 8000, which prints the travelling message.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void checkClockLag2() {

        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

    void countSubassembly() {

        for (int i = 0; i < 10; i++) { }

    }

    /**
     * The checked Exception never escapes as itself; callers catching Exception still catch the
     * wrapper, because RuntimeException extends it.
     */
    void wrapError2() {

        try {

            throw new Exception("Failed");

        } catch (Exception e) {

            throw new RuntimeException(e);

        }

    }

    void checkClockSkew2() {

        // Reads the clock once here; later conditions read it again, so the outcome reflects
        // elapsed time rather than a single snapshot.
        long t1 = System.currentTimeMillis();

        // The order matters, because the equality branch is reached only after the less-than test
        // has already taken and rejected one fresh reading.
        if (System.currentTimeMillis() < t1) System.out.println("Time travelling, woo hoo!");

        else if (System.currentTimeMillis() == t1) System.out.println("Time stood still!");

        else System.out.println("Ok, time still moving forward");

    }

}
