/*
 * Holds the same kinds of independent helpers: fixed-text greeters, counting loops with no effect,
 * Date getters, methods that always throw an unchecked wrapper, and three-way clock checks.
 * Nothing is stored between calls. Each method reads the clock or prints on its own, so there is
 * no call order to keep.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class NetWorkDemoTwo {
    /**
     * Empty; instances carry no fields to set up.
     */
    public NetWorkDemoTwo() {
    }

    /**
     * args is never read, so even null gives the same single Hello line.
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

    /**
     * Counts i from 0 to 9 with an empty body; nothing outside the method changes.
     */
    void spinLoop1(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Returns a distinct Date for each call, stamped with the time the object was built.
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
     * The tests use separate clock reads: l first, then a fresh read for the less-than test and
     * another for the equality test. Example: with l = 500, re-reads of 500 then 500 print the
     * stood still line, while 500 then 501 print the forward line.
     */
    void checkClock1(){
        long l = System.currentTimeMillis();
        // Only a backward adjustment of the system wall clock between the reads can make this
        // true.
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            // Reached when the third reading matches l to the millisecond.
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop4(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Public and static like the first three greeters, so callers need no instance; the output
     * ignores args.
     */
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

    /**
     * Same empty ten-step loop; it returns nothing and prints nothing.
     */
    void spinLoop5(){
        for (int i = 0; i < 10; i++){}
    }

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

    void checkClock3(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间运行之前的时间表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            //如果现在时间运行之前的时间表示时间暂停了
            System.out.println("Time stood still!");
        } else {
            //如果都不是表示正常情况
            System.out.println("Ok, time still moving forward");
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

    Date currentDate2(){
        //返回当前时间
        return new Date();
    }

    void checkClock5(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate3(){
        //当前时间
        return new Date();
    }

    /**
     * Throws the checked Exception inside try only to catch it at once, so the method always
     * leaves through a RuntimeException carrying it as the cause.
     */
    void throwWrapped1(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void checkClock6(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate4(){
        //当前时间
        return new Date();
    }

    void spinLoop7(){
        for (int i = 0; i < 10; i++){}
    }

    Date currentDate5(){
        //当前时间
        return new Date();
    }

    Date currentDate6(){
        //当前时间
        return new Date();
    }

    Date currentDate7(){
        //当前时间
        return new Date();
    }

    /**
     * Same behaviour as throwWrapped1; the message Failed is reachable through
     * getCause().getMessage() on the thrown exception.
     */
    void throwWrapped2(){
        try {
            //抛出异常
            throw new Exception("Failed");
        }
        catch (Exception e){
            //抛出异常
            throw new RuntimeException(e);
        }
    }

    Date currentDate8(){
        //当前时间
        return new Date();
    }

    /**
     * Prints exactly one of the three lines per call and returns nothing.
     */
    void checkClock7(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    Date currentDate9(){
        //当前时间
        return new Date();
    }

    void checkClock8(){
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

    void spinLoop9(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Repeats the clock test; with readings l = 2000 then 1999, the first branch prints because
     * the second reading is smaller.
     */
    void checkClock9(){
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
