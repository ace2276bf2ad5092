/*
 * Declares a contract of primitive accessors with no behaviour of its own: boolean queries and
 * setters, int and long getters and setters, two float setters, and seven argument-free reset
 * methods. Nothing here fixes call order or what state a reset clears; that rests with the
 * implementing class.
 */
package form;

/**
 * No method has a default body, so an implementing class must define every one of them to compile.
 */
public interface CursorWrapper {

		void setLongA0(long l);

		void setIntB(int i);

		boolean isFlagB0();

		void setFlagC0(boolean f);

		void resetD();

		void setFlagD0(boolean f);

		boolean isFlagE0();

		int getIntF();

		void setFlagF0(boolean f);

		void setFlagG0(boolean f);

		boolean isFlagH();

		boolean isFlagH0();

		boolean isFlagN();

		void setLongO(long l);

		void setIntP(int i);

		void resetT();

		void setIntU(int i);

		void setIntV(int i);

		void setLongW(long l);

		boolean isFlagX();

		void setFlagY(boolean f);

		void resetZ();

		boolean isFlagA();

		void setFlagA0(boolean f);

		void setLongB0(long l);

		void resetC();

		boolean isFlagC0();

		void setFlagD(boolean f);

		long getLongD0();

		void setIntE(int i);

		void setFlagE0(boolean f);

		void setLongF0(long l);

		/**
		 * This is a separate method from setFlagG0 despite the identical boolean parameter, so
		 * implementations provide both.
		 */
		void setFlagG0Alt(boolean f);

		void resetH();

		void setFlagH0(boolean f);

		void setLongI(long l);

		void setIntI0(int i);

		void setFlagJ0(boolean f);

		void setFlagK(boolean f);

		void setLongK0(long l);

		void setFlagL0(boolean f);

		void resetM0();

		boolean isFlagNn();

		void setFlagN0(boolean f);

		long getLongO();

		void setLongO0(long l);

		int getIntP();

		boolean isFlagP0();

		void setLongQ(long l);

		void setFloatQ0(float v);

		void setFlagR0(boolean f);

		int getIntS0();

		void setFlagT0(boolean f);

		void setLongU0(long l);

		void setFlagV0(boolean f);

		boolean isFlagW();

		boolean isFlagW0();

		void resetX();

		void setFlagX0(boolean f);

		void setFloatY(float v);

		void setLongY0(long l);

		boolean isFlagZ();

		boolean isFlagZ0();
	
}
