/*
 * Collects self-contained helpers that print fixed text, return the current date, spin through an
 * empty loop, throw a wrapped failure, or compare readings of System.currentTimeMillis. No method
 * calls another and the class holds no fields, so each call starts from nothing and leaves nothing
 * behind. Any call order gives the same per-call results, apart from the times the clock returns.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class NetWorkDemoThree {
    /**
     * Sets nothing, as the class has no fields.
     */
    public NetWorkDemoThree(){

    }

    /**
     * Writes Hello and a line separator to standard output; args is never read.
     */
    public static void printGreeting1(String[] args){
        System.out.println("Hello");
    }

    /**
     * The first reading goes into l, and each branch test calls the clock again. Example: with l =
     * 42, a first re-read of 41 prints the travelling line because the clock moved back, while
     * re-reads of 42 and 42 print the stood still line.
     */
    void checkClock1(){
        long l = System.currentTimeMillis();
        //条件判断
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            // Needs the third reading, not the second, to equal l; a second reading of l followed
            // by a third of l + 1 skips this branch.
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs the counter from 0 to 9 with an empty body and has no other effect.
     */
    void spinLoop1(){
        for (int i = 0; i < 10; i++){
        }
    }

    void checkClock2(){
        long l = System.currentTimeMillis();
        //条件判断
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            //时间暂停了
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Builds a new Date on every call, so two calls never return the same object.
     */
    Date currentDate1(){
        //当前时间
        return new Date();
    }

    /**
     * The checked Exception never leaves the method as is; it always comes out wrapped in a
     * RuntimeException, so callers need no throws clause and can read it with getCause().
     */
    void throwWrapped1(){
        try {
             throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinLoop2(){
        for (int i = 0; i < 10; i++){}
    }

    void spinLoop3(){
        for (int i = 0; i < 10; i++){}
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

    void throwWrapped3(){
        try {
             throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way test; which message prints depends on three separate clock reads, not on one
     * snapshot.
     */
    void checkClock3(){
        long l = System.currentTimeMillis();
        //条件判断
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            //时间暂停了
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop5(){
        for (int i = 0; i < 10; i++){}
    }

    void checkClock4(){
        long l = System.currentTimeMillis();
        //条件判断
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            //时间暂停了
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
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

    /**
     * Static, so it can be called as NetWorkDemoThree.printGreeting2(null) without an instance.
     */
    public static void printGreeting2(String[] args){
        System.out.println("Hello");
    }

    Date currentDate2(){
        return new Date();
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

    /**
     * Returns the current time as a new mutable Date; changing it with setTime does not touch
     * later results.
     */
    Date currentDate3(){
        return new Date();
    }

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

    public static void printGreeting3(String[] args){
        System.out.println("Hello");
    }

    Date currentDate4(){
        return new Date();
    }

    Date currentDate5(){
        return new Date();
    }

    /**
     * Declared before checkClock8, which has no effect on behaviour; the logic matches the other
     * checks.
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

    /**
     * Always throws, so code after a call to it in the same block runs only if the caller catches
     * the RuntimeException.
     */
    void throwWrapped4(){
        try {
             throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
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

    void throwWrapped5(){
        try {
             throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDate6(){
        return new Date();
    }

    /**
     * Returns no value; the result is visible only as one printed line among the three.
     */
    void checkClock10(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop6(){
        for (int i = 0; i < 10; i++){}
    }

    public static void printGreeting4(String[] args){
        System.out.println("Hello");
    }

    void checkClock11(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations, from i = 0 until i reaches 10.
     */
    void spinLoop7(){
        for (int i = 0; i < 10; i++){}
    }

    Date currentDate7(){
        return new Date();
    }

    void spinLoop8(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Same as throwWrapped1: a RuntimeException with the Failed Exception as its cause.
     */
    void throwWrapped6(){
        try {
             throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
