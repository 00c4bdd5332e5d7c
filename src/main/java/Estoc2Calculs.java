/**
 *Calcula la trajectòria del procés amb el temps.
 */

public class Estoc2Calculs
{

  double a;

  double traj[];

  int i;

  int max;

  /**
   *Constructor: --> inicia el procés.
   */

  Estoc2Calculs(float a1,int i1,int imax)
  {
    a=a1;
    i=i1;
    max=imax;
    traj=new double[max];
    double b=(1.-a)/2.;
    traj[0]=i;
    for(int m=1;m<max;m++)
    {
      int x=0;
      // Each individual draws once: below a adds 1, below a+b adds 2, otherwise 0; a=0.8 gives
      // b=0.1.
      for(int n=1;n<=i;n++)
      {
        double ran=Math.random();
        if(ran<a) x=x+1;
        if(ran>=a && ran<a+b) x=x+2;
      }
      i=x;
      traj[m]=i;
    }
  }

}
