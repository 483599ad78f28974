/*
 * Provides unconnected helpers over the console, the clock and exceptions. Greeters print Hello,
 * spin loops do nothing observable, and date methods return a new Date. Wrapper methods always
 * throw, and clock checks sort how the millisecond clock moved between reads. No fields are kept,
 * so calls share no state and need no set order.
 */
package com.pelvelix.xinyi.net_work;

import java.util.Date;

public class NetWorkDemoFour {
    /**
     * Sets no state; there are no fields.
     */
    public NetWorkDemoFour(){

    }

    /**
     * Prints one Hello line whatever args holds, including null.
     */
    public static void printGreeting1(String[] args){
        System.out.println("Hello");
    }

    /**
     * The empty body makes this ten iterations of nothing; no value is produced.
     */
    void spinLoop1(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Compares l with a second reading for the first branch and a third reading for the second
     * branch. Example: with l = 7000, re-reads of 7000 then 7000 print the stood still line, while
     * re-reads of 7001 then 7002 print the forward line.
     */
    void checkClock1(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    void spinLoop2(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Always throws a RuntimeException whose getCause() is an Exception with message Failed.
     */
    void throwWrapped1(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void spinLoop3(){
        for (int i = 0; i < 10; i++){}
    }

    void checkClock2(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A new Date per call, holding the milliseconds of that moment.
     */
    Date currentDate1(){
        //当前时间
        return new Date();
    }

    void throwWrapped2(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    void throwWrapped3(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDate2(){
        //当前时间
        return new Date();
    }

    void spinLoop4(){
        for (int i = 0; i < 10; i++){}
    }

    /**
     * Static; the output is the same single Hello line regardless of args.
     */
    public static void printGreeting2(String[] args){
        System.out.println("Hello");
    }

    void spinLoop5(){
        for (int i = 0; i < 10; i++){}
    }

    Date currentDate3(){
        //当前时间
        return new Date();
    }

    void spinLoop6(){
        for (int i = 0; i < 10; i++){}
    }

    Date currentDate4(){
        //当前时间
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

    void spinLoop7(){
        for (int i = 0; i < 10; i++){}
    }

    void throwWrapped5(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    Date currentDate5(){
        //日期
        return new Date();
    }

    void throwWrapped6(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes no input and returns nothing; its only effect is one of three printed lines.
     */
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

    /**
     * The final else runs whenever the second reading is not below l and the third differs from l,
     * which includes a third reading below l.
     */
    void checkClock4(){
        long l = System.currentTimeMillis();
        if ( System.currentTimeMillis()<l ) {
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            //正常的情况是时间正常流速
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreeting3(String[] args){
        System.out.println("Hello");
    }

    Date currentDate6(){
        return new Date();
    }

    /**
     * Identical test; with l = 100, re-reads of 101 then 101 print the forward line.
     */
    void checkClock5(){
        long l = System.currentTimeMillis();
        //条件判断
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    void checkClock6(){
        long l = System.currentTimeMillis();
        //条件判断
        if ( System.currentTimeMillis()<l ) {
            //如果现在时间小于当前时间就表示时间超前运行了
            System.out.println("Time travelling, woo hoo!");
        } else if ( System.currentTimeMillis()==l ) {
            System.out.println("Time stood still!");
        } else {
            //正常情况
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as printGreeting1; static, so no instance is needed.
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

    /**
     * Counts to ten and returns; nothing is stored or printed.
     */
    void spinLoop8(){
        for (int i = 0; i < 10; i++){}
    }

    void spinLoop9(){
        for (int i = 0; i < 10; i++){}
    }

    void throwWrapped7(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps the checked Exception so the method needs no throws clause; callers that catch
     * RuntimeException can unwrap it with getCause().
     */
    void throwWrapped8(){
        try {
            throw new Exception("Failed");
        }
        catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
