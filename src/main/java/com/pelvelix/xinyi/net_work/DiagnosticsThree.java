/*
 * Holds independent utilities of five kinds: static methods that print a greeting, instance
 * methods that return the current time as a Date, checks that compare successive wall-clock
 * readings and print one of three messages, empty ten-step loops, and methods that always throw.
 * The class keeps no state and no method depends on another, so calls can occur in any order.
 * Several names share one body, so failWrapOne and failWrapNine, for example, behave the same.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class DiagnosticsThree {
    /**
     * Static and side-effect-only: writes Hello followed by a line break to standard output and
     * returns nothing.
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

    public static void sayHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Twelfth copy of the greeting printer; its output matches sayHelloOne exactly.
     */
    public static void sayHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Compares a first clock reading it against two later readings taken in the two tests, and
     * prints whichever message the first true test selects.
     */
    void checkClockOne() {
        long it = System.currentTimeMillis();
        // True only when the wall clock has been set back between the two reads, for example it
        // 2000 and this read 1999.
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
     * Constructs a Date from the current millisecond time; the object is new per call and can be
     * changed by its holder.
     */
    Date currentDate() {
        return new Date();
    }

    /**
     * The exception thrown always has type RuntimeException and a cause of type Exception whose
     * message is Failed.
     */
    void failWrapOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Ten empty iterations, from i = 0 while i < 10; changing the bound changes only how many
     * times the empty body runs.
     */
    void spinLoopOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    Date currentTimestamp() {
        return new Date();
    }

    void failWrapTwo() {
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

    void failWrapThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * newDate and nowDate return equal values when called in the same millisecond, though the
     * objects are distinct.
     */
    Date newDate() {
        return new Date();
    }

    Date nowDate() {
        return new Date();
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

    void failWrapSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    Date freshDate() {
        return new Date();
    }

    void spinLoopTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    void failWrapSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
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

    void failWrapEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Another copy of the clock check; each call samples the clock independently, so repeated
     * calls may print different messages.
     */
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

    /**
     * Because the catch rethrows, no code placed after the try statement could run.
     */
    void failWrapNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

}
