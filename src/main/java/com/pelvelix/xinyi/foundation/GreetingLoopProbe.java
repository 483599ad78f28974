/*
 * Collects greeting printers and package-private probes: ten-pass empty loops, fresh-Date getters,
 * three-read clock checks, and methods that always throw a wrapped exception. Nothing is stored on
 * the instance, so calls can come in any order. Results depend only on the clock at the moment of
 * the call and never on earlier calls.
 */
package com.pelvelix.xinyi.foundation;

import java.util.Date;

public class GreetingLoopProbe {
	
	/**
	 * Public and static, so GreetingLoopProbe.printHelloCoreC(null) works. It prints Hello and
	 * never touches args.
	 */
	public static void printHelloCoreC(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloCorrectD(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloCorrectE(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloDevelopmentB(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloFindB(String[] args) {
		System.out.println("Hello");		
	}	
	
	public static void printHelloIncidentA(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloIncidentB(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloNetworkedB(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloNetWork(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloOrdinary(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloWaveC(String[] args) {
		System.out.println("Hello");		
	}
	
	/**
	 * Returns a fresh Date per call. Two calls give distinct objects even within the same
	 * millisecond.
	 */
	Date currentDateBack() {
		return new Date();
	}
	
	/**
	 * Always throws. The catch turns the checked Exception into an unchecked one that keeps the
	 * original as its cause.
	 */
	void throwWrappedFailureBoss() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Counter i runs 0 through 9 and the body is empty, so the loop does ten comparisons and ten
	 * increments and nothing else.
	 */
	void runEmptyLoopCellA() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	void runEmptyLoopCellB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	Date currentDateCellA() {
		return new Date();
	}
	
	Date currentDateCellB() {
		return new Date();
	}

	void runEmptyLoopCoreB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}
	
	void throwWrappedFailureCoreD() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void runEmptyLoopDevelopment() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	

	Date currentDateDriftC() {
		return new Date();
	}

	/**
	 * The outcome depends on up to three separate clock reads, not on one snapshot taken after
	 * startTime.
	 */
	void checkClockDirectionDriftA() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

	void checkClockDirectionDriftB() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the third read is any value other than startTime, lower values
            // included.
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	void runEmptyLoopFoundationD() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	void throwWrappedFailureHappy() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}		
	
	Date currentDateIncident() {
		return new Date();
	}	
	
	void runEmptyLoopInterB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}		

	void runEmptyLoopKit() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}		
	
	void runEmptyLoopLiveB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	void checkClockDirectionNetworkedA() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	void checkClockDirectionNetworkedB() {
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
	 * Behaves like the other failure probes despite its deeper indentation: the Exception is
	 * caught and rethrown wrapped in a RuntimeException.
	 */
	void throwWrappedFailureNetWork() {
			try {
				throw new Exception("Failed");			
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	
	Date currentDateStoreroom() {
		return new Date();
	}		
	
	void throwWrappedFailureSubassemblyB() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
	
	void runEmptyLoopWrongSB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	/**
	 * Final loop probe. Like the rest it keeps no state, so repeated calls do the same ten empty
	 * passes.
	 */
	void runEmptyLoopWrongSC() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
}
