/*
 * Holds public static methods that print Hello alongside package-private probes. Some throw a
 * RuntimeException wrapping a checked one, some return a new Date, some run ten empty loop passes
 * and some pick a message from three clock reads. No field exists, so every call is independent of
 * earlier calls and of the instance used. Most methods here are throwing variants, and none of
 * them returns normally, so any call site must expect an unchecked exception.
 */
package com.pelvelix.xinyi.foundation;

import java.util.Date;

public class GreetingFailureProbe {
	
	/**
	 * Prints Hello on System.out and ignores args entirely, so the array's length or contents make
	 * no difference.
	 */
	public static void printHelloCore(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloCorrectA(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloCorrectB(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloDrift(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloNetworked(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloSearch(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloWaveA(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloWeb(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloWrongSA(String[] args) {
		System.out.println("Hello");		
	}
	
	/**
	 * Gives the current time as a new Date built for this call, so a caller may modify it without
	 * affecting any other caller.
	 */
	Date currentDateAuthority() {
		return new Date();
	}
	
	/**
	 * Its own catch always catches the throw inside the try, since Exception matches it. The catch
	 * then rethrows it wrapped, so the method exits with a RuntimeException whose cause carries
	 * the message Failed.
	 */
	void throwWrappedFailureBoss() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * The first test reads the clock again instead of reusing a sample. It can be true only if the
	 * clock was set backwards between the two reads.
	 */
	void checkClockDirectionBridgeA() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Taken whenever the third read differs from startTime. Example: startTime 5000,
            // second read 5000 and third read 5001 give this message despite the equal pair.
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	Date currentDateBridge() {
		return new Date();
	}	
	
	void checkClockDirectionBridgeB() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	/**
	 * Ten empty iterations, with i from 0 to 9. Nothing is returned or stored, so removing a call
	 * changes no result.
	 */
	void runEmptyLoopCore() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	

	void throwWrappedFailureCore() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	

	void checkClockDirectionCore() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	Date currentDateDriftB() {
		return new Date();
	}	
	
	void runEmptyLoopFind() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	void runEmptyLoopFoundationB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	void runEmptyLoopFoundationC() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	/**
	 * A caller that catches this must unwrap getCause() to reach the original Exception. Catching
	 * Exception alone also works, because RuntimeException extends it.
	 */
	void throwWrappedFailureIncident() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureLive() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureNetworked() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkClockDirectionNetWork() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	void checkClockDirectionOfficersCenter() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
	
	void throwWrappedFailureOrdinaryA() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
	
	Date currentDatePicBase() {
		return new Date();
	}	
	
	Date currentDatePressB() {
		return new Date();
	}	
	
	void runEmptyLoopPressB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	void throwWrappedFailureWave() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
	
	/**
	 * Prints exactly one of the three messages per call, chosen from at most three clock reads.
	 */
	void checkClockDirectionWeb() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
	
	void throwWrappedFailureWrongSA() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkClockDirectionWrongSA() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	/**
	 * Never returns. A fresh Exception is created on every call, so each thrown RuntimeException
	 * has its own cause and stack trace.
	 */
	void throwWrappedFailureWrongSB() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Another ten-pass empty loop. i is local, so nothing carries over between calls.
	 */
	void runEmptyLoopWrongS() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
}
