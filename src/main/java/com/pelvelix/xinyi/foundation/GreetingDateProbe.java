/*
 * Bundles greeting printers with date, loop, clock-direction and wrapped-failure probes, all
 * without state. The public static printers need no instance. Every other method needs one,
 * although no field makes one instance differ from another. Wrapped-failure methods end every call
 * with a RuntimeException, date methods return a fresh Date per call, and the clock checks pick a
 * message by comparing a start reading against later ones.
 */
package com.pelvelix.xinyi.foundation;

import java.util.Date;

public class GreetingDateProbe {
	
	/**
	 * Writes Hello to System.out. args is never read, so any value, null included, is accepted.
	 */
	public static void printHelloCell(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloCorrectC(String[] args) {
		System.out.println("Hello");
	}
	
	public static void printHelloDevelopment(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloDriftC(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloFind(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloNetWork(String[] args) {
		System.out.println("Hello");		
	}

	public static void printHelloPress(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloSearchB(String[] args) {
		System.out.println("Hello");		
	}
	
	public static void printHelloWaveB(String[] args) {
		System.out.println("Hello");		
	}
	
	/**
	 * Catches its own checked Exception and rethrows it as the cause of a RuntimeException. The
	 * method compiles without a throws clause and always fails.
	 */
	void throwWrappedFailureBridge() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureCoreB() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureCoreC() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void throwWrappedFailureFind() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each comparison takes its own clock reading, so the equality test can see a value that moved
	 * on after the less-than test.
	 */
	void checkClockDirectionFoundationC() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Also covers a third reading below startTime, since only equality and the earlier
            // less-than test are excluded.
            System.out.println("Ok, time still moving forward");
        }
    }	
	
	/**
	 * Builds a new Date per call, holding the time in milliseconds at construction.
	 */
	Date currentDateHappy() {
		return new Date();
	}	
	
	void checkClockDirectionIncident() {
        long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
	
	void throwWrappedFailureKit() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date currentDateKit() {
		return new Date();
	}
	
	Date currentDateNetworked() {
		return new Date();
	}
	
	Date currentDateNetWork() {
		return new Date();
	}
	
	Date currentDateOfficersCenter() {
		return new Date();
	}
	
	/**
	 * Example: reads 200 then 199 give the travelling message. Reads 200, 200, 200 give stood
	 * still. Reads 200, 200, 201 fall through to the forward message.
	 */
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
	
	void throwWrappedFailureOrdinaryB() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
	
	void throwWrappedFailurePicBase() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}	
	
	Date currentDatePressC() {
		return new Date();
	}
	
	Date currentDatePressD() {
		return new Date();
	}

	void throwWrappedFailurePs() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	void checkClockDirectionPs() {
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
	 * Ten passes of an empty body, after which it returns with no effect besides elapsed time.
	 */
	void runEmptyLoopPs() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	void throwWrappedFailureSearch() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date currentDateSearch() {
		return new Date();
	}
	
	void runEmptyLoopStoreroom() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }	
	}
	
	void throwWrappedFailureSubassembly() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	Date currentDateWave() {
		return new Date();
	}
	
	void runEmptyLoopWaveB() {
		for ( int i = 0; i < 10; i++ ) {
            // do nothing
        }		
	}	
	
	/**
	 * Like the other failure probes here, it never returns normally; the RuntimeException it
	 * throws always carries the Failed exception as its cause.
	 */
	void throwWrappedFailureWrongSC() {
		try {
			throw new Exception("Failed");			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
