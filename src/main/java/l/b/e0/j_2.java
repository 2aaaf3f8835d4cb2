/*
 * Static pass-throughs: a forwards to k_2.a, and b forwards to l_2.a.
 */
package l.b.e0;

public final class j_2
{
	
	public static final String a (String text)
	{
		return k_2.a(text);
	}
	
	public static final boolean b (String text, boolean flag)
	{
		return l_2.a(text, flag);
	}
	
}
