/*
 * Groups small, self-contained methods that print a greeting, run an empty loop, compare clock
 * readings, hand out the current Date or raise a wrapped exception. No method calls another and
 * the class holds no fields, so there is no shared state and no call order to respect. Each
 * behaviour is repeated under several names, so changing one behaviour means editing every copy to
 * keep them alike. The instance methods need an AuthorityHelloDemo object, while the greeting
 * methods are static and take an argument array they never read.
 */
package com.pelvelix.xinyi.authority;

import java.util.Date;

public class AuthorityHelloDemo {

    /**
     * Prints "Hello" followed by the line separator to System.out; args is never read, so null or
     * an empty array both work.
     */
    public static void sayHelloOne(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    /**
     * Same body as sayHelloOne; sayHelloTwo through sayHelloFive differ only by name, and each
     * call prints one "Hello" line.
     */
    public static void sayHelloTwo(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHelloThree(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHelloFour(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHelloFive(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }


    /**
     * Counts i from 0 to 9 with an empty body; i is local and nothing is written, so the method
     * has no visible effect and returns after ten iterations.
     */
    void spinLoopOne(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    /**
     * Takes a baseline reading and then compares it with two fresh readings, one per condition, so
     * each test sees a different instant.
     */
    void checkClockOne(){
        long then = System.currentTimeMillis();
        // The wall clock can be set back by the system, so a later reading may be smaller than
        // then and this branch can run.
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as checkClockOne; every checkClock method in this class shares
     * that body.
     */
    void checkClockTwo(){
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void checkClockThree(){
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void checkClockFour(){
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void checkClockFive(){
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new mutable Date holding the current time to the millisecond; each call allocates
     * its own instance, so a caller can modify it without affecting other callers.
     */
    Date currentDateOne() {
        return new Date();
    }

    /**
     * Never returns normally: the checked Exception with message "Failed" is caught at once and
     * rethrown as an unchecked RuntimeException whose cause is that exception, so callers need no
     * throws clause and can reach the original through getCause().
     */
    void throwWrappedOne() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Identical to currentDateOne; every currentDate method returns a fresh Date.
     */
    Date currentDateTwo() {
        return new Date();
    }

    /**
     * Same always-throwing wrap as throwWrappedOne.
     */
    void throwWrappedTwo() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }


    Date currentDateThree() {
        return new Date();
    }


    Date currentDateFour() {
        return new Date();
    }

    void checkClockSix() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }


    void checkClockSeven() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    Date currentDateFive() {
        return new Date();
    }

    Date currentDateSix() {
        return new Date();
    }

    void throwWrappedThree() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Shares its name with a method in AuthorityGreetingDemo, but the two are separate instance
     * methods on different classes.
     */
    void throwWrappedThirteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same empty ten-step loop as spinLoopOne.
     */
    void spinLoopTwo() {
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void checkClockEight() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }

    void throwWrappedFive() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedSix() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedSeven() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedEight() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedNine() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateSeven() {
        return new Date();
    }

    void throwWrappedTen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateEight() {
        return new Date();
    }


    /**
     * Compares three separate clock readings in the same way as checkClockOne.
     */
    void checkClockNine() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then) {
            System.out.println ("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == then) {
            System.out.println ("Time stood still!");
        }
        else {
            System.out.println ("Ok, time still moving forward");
        }
    }


    void throwWrappedEleven() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the wrapped-exception copies; like the others, it always throws a RuntimeException
     * wrapping an Exception with message "Failed".
     */
    void throwWrappedTwelve() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
}
