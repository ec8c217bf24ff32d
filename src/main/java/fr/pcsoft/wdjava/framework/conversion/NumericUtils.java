package fr.pcsoft.wdjava.framework.conversion;

/**
 * Util class containing some utility methods for double numeric values.
 */
public class NumericUtils
{
   private static double tolerance = 1e-6;

   /**
    * To test numbers equality with a given tolerance.
    * 
    * @param val1
    *           the first value
    * @param val2
    *           the second value
    * @return <code>true</code> if the difference of the 2 numbers is less than the defined
    *         tolerance.
    */
   public static boolean approxEquals( final double val1 , final double val2 )
   {
      return Math.abs( val1 - val2 ) < tolerance;
   }

   /**
    * To test numbers equality with a given tolerance.
    * 
    * @param val1
    *           the first value
    * @param val2
    *           the second value
    * @return <code>true</code> if the difference of the 2 numbers is less than the defined
    *         tolerance.
    */
   public static boolean approxEquals( final double val1 , final int val2 )
   {
      return Math.abs( val1 - val2 ) < tolerance;
   }

   /**
    * To test numbers equality with a given tolerance.
    * 
    * @param val1
    *           the first value
    * @param val2
    *           the second value
    * @return <code>true</code> if the difference of the 2 numbers is less than the defined
    *         tolerance.
    */
   public static boolean approxEquals( final int val1 , final double val2 )
   {
      return Math.abs( val1 - val2 ) < tolerance;
   }

   /**
    * To test numbers equality with a given tolerance.
    * 
    * @param val1
    *           the first value
    * @param val2
    *           the second value
    * @return <code>true</code> if the difference of the 2 numbers is less than the defined
    *         tolerance.
    */
   public static boolean approxEquals( final long val1 , final double val2 )
   {
      return Math.abs( val1 - val2 ) < tolerance;
   }

   /**
    * To test numbers equality with a given tolerance.
    * 
    * @param val1
    *           the first value
    * @param val2
    *           the second value
    * @return <code>true</code> if the difference of the 2 numbers is less than the defined
    *         tolerance.
    */
   public static boolean approxEquals( final double val1 , final long val2 )
   {
      return Math.abs( val1 - val2 ) < tolerance;
   }
}
