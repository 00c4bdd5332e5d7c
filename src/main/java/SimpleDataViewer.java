import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;

/**
 *Visor de dades: grafica un o més conjunts de punts (x,y) amb els eixos,
 *les marques amb el seu valor i les etiquetes dels eixos.
 */

class SimpleDataViewer extends Frame
{

  Format tpt=new Format();

  Grafic grf;

  /**
   *Crea el frame amb n conjunts de dades.
   */

  SimpleDataViewer(String nom,int n)
  {
    super(nom);
    grf=new Grafic(n);
  }

  /**
   *Crea el layout.
   */

  public void init()
  {
    setLayout(new BorderLayout());
    add("Center",grf);
  }

  /**
   *En crear la finestra (a show) pren la mida del gràfic, que es fixa
   *després d'init.
   */

  public void addNotify()
  {
    super.addNotify();
    pack();
  }

  /**
   *Tancar el visor només l'amaga.
   */

  public boolean handleEvent(Event evt)
  {
    if(evt.id==Event.WINDOW_DESTROY) {hide(); return true;}
    return super.handleEvent(evt);
  }

  /**
   *Format: amplada del gràfic en píxels i separació de les marques
   *dels eixos x (1) i y (2), en unitats de les dades.
   */

  static class Format
  {
    int frameWidth=400;
    double tickSeparation1=10,tickSeparation2=10;
  }

  /**
   *Un conjunt de punts, amb el seu color i el tipus de punt.
   */

  static class Conjunt
  {
    static final Color colors[]={Color.black,Color.red,Color.blue,
      Color.green,Color.magenta,Color.orange};

    Color color=Color.black;

    double x[]=new double[0],y[]=new double[0];

    // 2: cercle ple, altrament un píxel.
    int pointType=0;

    void initializeColor(int c)
    {
      color=colors[c%colors.length];
    }

    void initializeCoordinates(double x1[],double y1[])
    {
      x=x1;
      y=y1;
    }

    void dibuixaPunt(Graphics g,int px,int py)
    {
      if(pointType==2) g.fillOval(px-2,py-2,5,5);
      else g.drawLine(px,py,px,py);
    }
  }

  /**
   *El gràfic: els eixos abasten les dades de tots els conjunts.
   */

  class Grafic extends Canvas
  {
    static final int ESQ=55,DRE=15,DALT=25,BAIX=40;

    String lx="",ly="";

    Conjunt cjt[];

    Grafic(int n)
    {
      cjt=new Conjunt[n];
      for(int k=0;k<n;k++) cjt[k]=new Conjunt();
    }

    public Dimension preferredSize()
    {
      return new Dimension(tpt.frameWidth,tpt.frameWidth*3/4);
    }

    public void paint(Graphics g)
    {
      int w=size().width,h=size().height;
      double x0=Double.MAX_VALUE,x1=-Double.MAX_VALUE,y0=x0,y1=x1;
      for(Conjunt c:cjt) for(int n=0;n<c.x.length;n++)
      {
        x0=Math.min(x0,c.x[n]); x1=Math.max(x1,c.x[n]);
        y0=Math.min(y0,c.y[n]); y1=Math.max(y1,c.y[n]);
      }
      // Els eixos van de la marca anterior a la posterior a les dades.
      double s1=tpt.tickSeparation1,s2=tpt.tickSeparation2;
      x0=Math.floor(x0/s1)*s1; x1=Math.ceil(x1/s1)*s1;
      y0=Math.floor(y0/s2)*s2; y1=Math.ceil(y1/s2)*s2;
      g.setColor(Color.black);
      g.drawLine(ESQ,h-BAIX,w-DRE,h-BAIX);
      g.drawLine(ESQ,DALT,ESQ,h-BAIX);
      marques(g,x0,x1,s1,true,w,h);
      marques(g,y0,y1,s2,false,w,h);
      FontMetrics fm=g.getFontMetrics();
      g.drawString(lx,(ESQ+w-DRE-fm.stringWidth(lx))/2,h-6);
      g.drawString(ly,5,DALT-10);
      for(Conjunt c:cjt)
      {
        g.setColor(c.color);
        for(int n=0;n<c.x.length;n++)
          c.dibuixaPunt(g,escala(c.x[n],x0,x1,ESQ,w-DRE),escala(c.y[n],y0,y1,h-BAIX,DALT));
      }
    }

    /**
     *Marques d'un eix cada s unitats, entre v0 i v1, amb el seu valor.
     */

    void marques(Graphics g,double v0,double v1,double s,boolean eixX,int w,int h)
    {
      FontMetrics fm=g.getFontMetrics();
      for(long k=(long)Math.ceil(v0/s);k*s<=v1;k++)
      {
        double v=k*s;
        String t=(v==Math.rint(v))? Long.toString((long)v) : Double.toString(v);
        if(eixX)
        {
          int p=escala(v,v0,v1,ESQ,w-DRE);
          g.drawLine(p,h-BAIX,p,h-BAIX+4);
          g.drawString(t,p-fm.stringWidth(t)/2,h-BAIX+17);
        }
        else
        {
          int p=escala(v,v0,v1,h-BAIX,DALT);
          g.drawLine(ESQ-4,p,ESQ,p);
          g.drawString(t,ESQ-7-fm.stringWidth(t),p+fm.getAscent()/2);
        }
      }
    }

    /**
     *Passa el valor v, entre v0 i v1, a píxels entre p0 i p1.
     */

    int escala(double v,double v0,double v1,int p0,int p1)
    {
      return p0+(int)Math.round((v-v0)/(v1-v0)*(p1-p0));
    }
  }

}
