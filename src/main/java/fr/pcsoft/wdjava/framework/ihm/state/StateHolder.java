/*
 * Minimal StateInterface implementation that stores only an int value. Size, maximum and minimum
 * always read 0, isEnabled always returns false, and setFlag, setSize, setMax and setMin ignore
 * their argument.
 */
package fr.pcsoft.wdjava.framework.ihm.state;

public class StateHolder implements StateInterface
{

  /**
   * Starts at 0 and is changed only by setValue.
   */
  private int value = 0;

  public StateHolder()
  {
  }

  @Override
  public int getValue()
  {
    return value;
  }

  @Override
  public void setValue(int value)
  {
    this.value = value;
  }

  @Override
  public int getSize()
  {
    return 0;
  }

  @Override
  public int getMax()
  {
    return 0;
  }

  @Override
  public int getMin()
  {
    return 0;
  }

  @Override
  public boolean isEnabled()
  {
    return false;
  }

  @Override
  public void setFlag(boolean state)
  {
  }

  @Override
  public void setSize(int size)
  {
  }

  @Override
  public void setMax(int max)
  {
  }

  @Override
  public void setMin(int min)
  {
  }

}
