/*
 * Groups independent probes that print a fixed greeting, throw a wrapped failure, compare
 * successive wall-clock readings, return the current date, or run an empty counted loop. The class
 * has no fields, so no state passes between methods, and they can be called in any order on any
 * instance. Only the greeting printers are public and static. Every other method is
 * package-private, so code outside this package cannot call it. Sibling methods repeat the same
 * body, so a change in behaviour has to be made in every copy to keep them alike.
 */
package com.pelvelix.xinyi.foundation;

import java.util.Date;

public class GreetingTimeProbe {
	
	/**
	 * Writes Hello and a line separator to System.out. args is never read, so an empty array or
	 * null changes nothing.
	 */
	public static void printHelloBack(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloFoundationG(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloFoundationW(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloInter(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloOfficersCenter(String[] args) {
		System.out.println("Hello");		
	}

	public static void printHelloPs(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloStoreroom(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloWrongS(String[] args) {
		System.out.println("Hello");		
	}
	
	/**
	 * Always ends by throwing. The checked Exception raised in the try is caught at once and
	 * rethrown as the cause of a RuntimeException, which is why no throws clause is needed. A
	 * caller gets an unchecked exception whose getCause() has the message Failed, and the method
	 * never returns normally.
	 */
	void throwWrappedFailureAuthorityA() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureAuthorityB() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Reads System.currentTimeMillis up to three times: once for startTime, once for the first
	 * test and, if that test fails, once more for the equality test. The two branches therefore
	 * compare startTime against different samples.
	 */
	void checkClockDirectionBossA() {
        long startTime = System.currentTimeMillis();
        
        // True only if the system clock was set back between the first two reads, because
        // wall-clock time can jump backwards.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached for any third reading that differs from startTime, including one below it if
            // the clock moved back after the first test. This message does not prove that time
            // advanced.
            System.out.println("Ok, time still moving forward");
        }
    }
	
	/**
	 * Returns a new Date holding the millisecond time of the call. Each call gives a separate
	 * mutable object, so changing one leaves later results untouched.
	 */
	Date currentDateBoss() {
		return new Date();
	}	
	
	/**
	 * Same logic as checkClockDirectionBossA. When all reads fall in the same millisecond, as they
	 * can when the calls run back to back, Time stood still! prints.
	 */
	void checkClockDirectionBossB() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

	void checkClockDirectionBridge() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	void checkClockDirectionCell() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	void checkClockDirectionDevelopmentA() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

	void checkClockDirectionDevelopmentB() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	Date currentDateDrift() {
		return new Date();
	}
	
	void checkClockDirectionDrift() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	Date currentDateFind() {
		return new Date();
	}
	
	/**
	 * Counts i from 0 to 9, ten passes, with an empty body and no result. A caller sees no effect
	 * besides the time it takes.
	 */
	void runEmptyLoopFoundationA() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	void checkClockDirectionFoundation() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
	
	void runEmptyLoopInter() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	void runEmptyLoopLive() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}

	void checkClockDirectionNetworked() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
	
	Date currentDateOfficersCenter() {
		return new Date();
	}
	
	void runEmptyLoopPress() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	Date currentDatePress() {
		return new Date();
	}
	
	void checkClockDirectionStoreroom() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
	
	void checkClockDirectionSubassemblyA() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

	void checkClockDirectionSubassemblyB() {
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
	 * Same wrap-and-rethrow as throwWrappedFailureAuthorityA. The new RuntimeException keeps the
	 * original Exception as its cause, so a printed stack trace shows both.
	 */
	void throwWrappedFailureSubassembly() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void runEmptyLoopWave() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	void throwWrappedFailureWeb() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Output depends only on the clock readings and never on the instance, since the class has no
	 * fields.
	 */
	void checkClockDirectionWrongS() {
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
	 * Each call allocates a new Date. Two calls in the same millisecond return equal but distinct
	 * objects.
	 */
	Date currentDateWrongS() {
		return new Date();
	}
}
