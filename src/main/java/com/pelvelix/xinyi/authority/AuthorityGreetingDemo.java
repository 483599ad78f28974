/*
 * Holds another set of independent methods: static greetings that print "Hello", empty ten-step
 * loops, current-date factories, clock comparisons and methods that always throw a wrapped
 * exception. Nothing here reads or writes a field or calls another method of the class, so any
 * method can be called alone and in any order. Each behaviour is repeated in many copies under
 * different names, so each copy has to be edited on its own.
 */
package com.pelvelix.xinyi.authority;

import java.util.Date;

public class AuthorityGreetingDemo {
    /**
     * Prints "Hello" and a line separator to standard output; args is ignored, so null is
     * accepted.
     */
    public static void sayHiOne(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    /**
     * Same body as sayHiOne, as are sayHiThree through sayHiNine.
     */
    public static void sayHiTwo(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiThree(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiFour(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiFive(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiSix(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiSeven(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiEight(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    public static void sayHiNine(String[] args){
        String hi = "Hello";
        System.out.println(hi);
    }

    /**
     * Loops ten times with an empty body; no state changes, so calling it has no visible result.
     */
    void spinLoopThree(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void spinLoopFour(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    /**
     * Each call builds a new Date set to the current time, owned by the caller.
     */
    Date currentDateNine() {
        return new Date();
    }

    Date currentDateTen() {
        return new Date();
    }

    Date currentDateEleven() {
        return new Date();
    }

    void spinLoopFive(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void spinLoopSix(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void spinLoopSeven(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void spinLoopEight(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    Date currentDateTwelve() {
        return new Date();
    }

    /**
     * Always throws: the local Exception "Failed" becomes the cause of the RuntimeException that
     * leaves the method, so no checked exception appears in its signature.
     */
    void throwWrappedThirteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares a baseline time with two later, separate readings; a clock set backwards triggers
     * the first branch, and the equality test uses its own reading, not the one the first test
     * saw.
     */
    void checkClockTen() {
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

    void throwWrappedFourteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date currentDateThirteen() {
        return new Date();
    }

    void spinLoopNine(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void spinLoopTen(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void throwWrappedFifteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same logic as checkClockTen.
     */
    void checkClockEleven() {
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
     * Empty ten-step loop like spinLoopThree.
     */
    void spinLoopEleven(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void checkClockTwelve() {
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
     * Returns a fresh Date; currentDateFifteen below has the same body.
     */
    Date currentDateSixteen() {
        return new Date();
    }

    Date currentDateFifteen() {
        return new Date();
    }

    void spinLoopTwelve(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void spinLoopThirteen(){
        for(int i = 0; i < 10; i++) {
            // nothing
        }
    }

    void throwWrappedSixteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    void throwWrappedSeventeen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the always-throwing copies, identical to throwWrappedThirteen in this class.
     */
    void throwWrappedEighteen() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw new RuntimeException(e);
        }
    }
}
