/**
 *Simulador d'un procés estocàstic.
 *
 *En el model, l'estat {\bf x}\in\{0,1,2,...\} i la probabilitat
 *de passar d'un estat a un altre s'ajusta per
 *
 *  \[ P_{x,i}=a, \qquad~{\rm si}~i=1 \]
 *  \[ P_{x,i}=b, \qquad~{\rm si}~i=2 \]
 *  \[ P_{x,i}=1-a-b, \qquad~{\rm si}~i=0 \]
 *  \[ P_{x,i}=0, \qquad~{\rm en~altre~cas} \]
 *
 *amb b=(1-a)/2.
 */

class Estoc2
{


  /**
   *Inicia el simulador
   */

  public static void main(String[] args)
  {
    //Crea el simulador
    Estoc2Gui es=new Estoc2Gui("Estoc2");
    // init builds and packs the controls; it must run before show so the window opens at its
    // packed size.
    es.init();
    es.show();

  }

}
