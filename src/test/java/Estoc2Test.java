import static org.junit.jupiter.api.Assertions.*;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 *Les feines d'Estoc2 tal com les fa l'usuari, i les regles del càlcul.
 */

class Estoc2Test
{

  @AfterEach
  void tanca()
  {
    for(Window w:Window.getWindows()) w.dispose();
  }

  /**
   *Obre el programa com Estoc2.main i en retorna la finestra.
   */

  static Estoc2Gui obre()
  {
    Estoc2.main(new String[0]);
    Frame f[]=Frame.getFrames();
    return (Estoc2Gui) f[f.length-1];
  }

  /**
   *Espera que es mostri una finestra de la classe c.
   */

  static Window espera(Class<?> c) throws InterruptedException
  {
    for(int t=0;t<1000;t++)
    {
      for(Window w:Window.getWindows()) if(c.isInstance(w) && w.isShowing()) return w;
      Thread.sleep(10);
    }
    return fail("no es mostra "+c.getName());
  }

  @Test
  void start()
  {
    Estoc2Gui g=obre();
    assertTrue(g.isShowing());
    assertEquals("Estoc2",g.getTitle());
    assertEquals("0.8",g.a1.getText());
    assertFalse(g.c2.isEnabled());
  }

  @Test
  void calcula()
  {
    Estoc2Gui g=obre();
    g.a2.setText("50");
    g.a3.setText("30");
    g.accioBoto("Calcula");
    SimpleDataViewer v=g.sdv;
    assertTrue(v.isShowing());
    assertEquals("Visor de dades",v.getTitle());
    assertEquals(475,v.grf.getWidth());
    SimpleDataViewer.Conjunt c=v.grf.cjt[0];
    assertEquals(30,c.x.length);
    assertEquals(50,c.y[0]);
    for(int n=0;n<30;n++)
    {
      assertEquals(n,c.x[n]);
      assertEquals(g.calcul.traj[n],c.y[n]);
    }
    assertTrue(g.c2.isEnabled());

    // Un altre Calcula amaga el visor i en mostra un de nou amb els camps nous.
    g.a1.setText("1");
    g.accioBoto("Calcula");
    assertFalse(v.isShowing());
    assertTrue(g.sdv.isShowing());
    assertEquals(50,g.calcul.traj[29]);
    BufferedImage im=new BufferedImage(475,356,BufferedImage.TYPE_INT_RGB);
    g.sdv.grf.paint(im.getGraphics());
    int vermells=0;
    for(int x=0;x<475;x++) for(int y=0;y<356;y++) if(im.getRGB(x,y)==0xffff0000) vermells++;
    assertTrue(vermells>30);
  }

  /**
   *Desa al fil d'esdeveniments, com el botó: respon el diàleg de desar
   *amb el nom (null cancel·la) i, si es demana, el de confirmar amb el
   *botó. Les respostes hi corren dins del bucle modal de cada diàleg.
   *Retorna el nom que oferia el diàleg.
   */

  static String desa(Estoc2Gui g,String nom,String boto) throws Exception
  {
    CountDownLatch fet=new CountDownLatch(1);
    EventQueue.invokeLater(() -> {g.guardar(); fet.countDown();});
    FileDialog d=(FileDialog) espera(FileDialog.class);
    String oferit=d.getFile();
    EventQueue.invokeLater(() -> {d.setFile(nom); d.hide();});
    if(boto!=null)
    {
      Estoc2DialegConfirmar c=(Estoc2DialegConfirmar) espera(Estoc2DialegConfirmar.class);
      Button b=boto.equals(c.c1.getLabel())? c.c1 : c.c2;
      EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b,ActionEvent.ACTION_PERFORMED,boto)));
    }
    assertTrue(fet.await(10,TimeUnit.SECONDS));
    return oferit;
  }

  @Test
  void desa() throws Exception
  {
    File f=new File("desa-prova.dat").getAbsoluteFile();
    f.delete();
    Estoc2Gui g=obre();
    g.a3.setText("5");
    g.accioBoto("Calcula");
    assertEquals("sensenom.dat",desa(g,f.getName(),null));
    List<String> l=Files.readAllLines(f.toPath());
    assertEquals(5,l.size());
    assertEquals("0 100.0",l.get(0));
    for(int n=0;n<5;n++) assertEquals(n+" "+g.calcul.traj[n],l.get(n));

    g.a2.setText("7");
    g.accioBoto("Calcula");
    assertEquals(f.getName(),desa(g,f.getName(),"Cancel.la"));
    assertEquals(l,Files.readAllLines(f.toPath()));
    desa(g,f.getName(),"D'acord");
    assertEquals("0 7.0",Files.readAllLines(f.toPath()).get(0));

    // Un fitxer que no es pot escriure (la carpeta no hi és) es diu amb un avís.
    desa(g,"no-hi-es/"+f.getName(),"D'acord");

    desa(g,null,null);
    assertEquals("sensenom.dat",g.nom);
    assertFalse(new File("sensenom.dat").exists());
    f.delete();
  }

  @Test
  void calculs()
  {
    Estoc2Calculs c=new Estoc2Calculs(0.8f,100,40);
    assertEquals(40,c.traj.length);
    assertEquals(100,c.traj[0]);
    for(double x:new Estoc2Calculs(1f,13,20).traj) assertEquals(13,x);
    double t[]=new Estoc2Calculs(0f,13,20).traj;
    for(int n=1;n<20;n++) assertEquals(0,t[n]%2);
    for(double x:new Estoc2Calculs(0.5f,0,20).traj) assertEquals(0,x);
  }

}
