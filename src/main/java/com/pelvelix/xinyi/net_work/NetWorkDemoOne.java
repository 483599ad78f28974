/*
 * Gathers stand-alone helpers that use only the console, the system clock and exceptions. Static
 * greeters print one fixed line, spin loops count to ten with no effect, and date getters return a
 * new Date for each call. The wrapping methods always fail with an unchecked exception, and the
 * clock checks compare successive millisecond readings. There are no fields, so no state is shared
 * and the methods can run in any order.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class NetWorkDemoOne {
    /**
     * Does no work; since the class keeps no state, every instance behaves the same.
     */
    public NetWorkDemoOne(){
    }

    /**
     * The args array is never read, so null, empty or full arrays all give one Hello line;
     * printGreeting2 to printGreeting10 behave identically.
     */
    public static void printGreeting1(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting2(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting3(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting4(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting5(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting6(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting7(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting8(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting9(String[] args){
        System.out.println("Hello");
    }

    public static void printGreeting10(String[] args){
        System.out.println("Hello");
    }

    /**
     * The loop body is empty, so i runs from 0 to 9 and the method returns with nothing changed or
     * printed.
     */
    void spinLoop1(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so a caller that
     * mutates its copy does not affect later results.
     */
    Date currentDate1(){
        return new Date();
    }

    void spinLoop2(){
        for (int i = 0; i < 10; i++){}
    }

    void spinLoop3(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception with message
     * Failed; the wrap means no throws clause is needed, and callers reach the original through
     * getCause.
     */
    void throwWrapped1(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrapped2(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinLoop4(){
        for (int i = 0; i < 10; i++){}
    }

    Date currentDate2(){
        return new Date();
    }

    Date currentDate3(){
        return new Date();
    }

    void throwWrapped3(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDate4(){
        return new Date();
    }

    Date currentDate5(){
        return new Date();
    }

    void throwWrapped4(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrapped5(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinLoop5(){
        for (int i = 0; i < 10; i++){}
    }

    void spinLoop6(){
        for (int i = 0; i < 10; i++){}
    }

    void spinLoop7(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * l holds the first reading, and every condition reads the clock again, so up to three
     * readings decide the branch. Example: with l = 1000, the first re-read is 1000 so it is not
     * less, the second is 1001 so it is not equal, and the forward message prints.
     */
    void checkClock2(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop8(){
        for (int i = 0; i < 10; i++){}
    }

    void checkClock3(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop9(){
        for (int i = 0; i < 10; i++){}
    }

    void spinLoop10(){
        for (int i = 0; i < 10; i++){}
    }

    void throwWrapped6(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void checkClock4(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate6(){
        //当前时间
        return new Date();
    }


    /**
     * Same test as checkClock2; nothing is returned, so the chosen branch shows only in the
     * printed line.
     */
    void checkClock1(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

}
