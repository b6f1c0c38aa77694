/*
 * Shows a dialog of wrapped, coloured text on a GameScreen, with an optional scrollbar, image,
 * soft-key buttons and timed auto-close. showMessage calls setPosition, setSize and setText in
 * that order: setSize fixes the text area and lines per page, and setText splits the message into
 * lines of TextLine segments in msgLines, applying inline <...> tags through applyTag. The scroll
 * methods and updatePages move the firstLine..lastLine window and the scrollDot thumb, which paint
 * then draws. handleKey sends confirm and cancel to canvas.onDialogAnswer and up and down to
 * scrolling. canvas.dialogOpen is set by setText and cleared by paint when a timed display ends.
 */
import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Implementing GameData brings its constants, such as textLineHeights, into scope.
 */
public final  class MessageBox  implements GameData
{

   GameScreen  canvas=null;

   //是否需要显示背景框和箭头
   public boolean showFrame=true;

   //框里显示的内容
   String            text="";

   //对话框的x和y坐标
   int lastX=-1;
   /**
    * lastX and lastY start at -1 so the first setPosition call always computes the text origin;
    * paint places the arrows and image from them.
    */
   int lastY=-1;
   //对话框的宽和高
   int                i_boxW;
   int                i_boxH;
   /**
    * Compared with canvas.boxStyle in paint and reapplied when they differ.
    */
   int                i_boxStyle;
   //行高
   int  lineH;


   //文本内容边界框
   int i_txtX;
   /**
    * i_txtX and i_txtY are the box corner plus the left and top padding; i_txtW and i_txtH are the
    * box size less both paddings, set in setSize.
    */
   int i_txtY;
   int i_txtW;
   int                i_txtH;


   //文本框的内边界  
   // 左上右下
   int i_txtDisFrame[] = {18,10,18,10};

   //每页最多显示的文字行数
   int                linePerPage;
   //文字颜色
   int                textColor=0;




   //按钮显示相关
   public boolean hasButtons=false;

   /**
    * Filled from a btn= tag; paint passes elements 0 and 1 to the canvas, so the tag must carry at
    * least two values.
    */
   int buttonLabels[];//按钮参数
   //是否是定时显示的
   boolean timed_showed=false;

   /**
    * Display time taken from a time= tag, turned into a frame count by canvas.toTicks in paint.
    */
   int showMillis=0;

   /**
    * Counts paint calls since the timed display began.
    */
   int frameCount=0;


   //是否有图片显示
   public boolean hasImage=false;
   //图片名称
   public String imgName="";

   /**
    * One element per display line; each element is a Vector of TextLine segments, each holding its
    * colour, text and x offset within the line.
    */
   Vector msgLines=null;



   //总页数
   public int                pageNum=0;
   /**
    * Zero-based page index; updatePages turns it into the firstLine..lastLine window.
    */
   public int                pageNow=0;
   //总行数

   int                lineCount=0;

   //第一行显示内容
   int                firstLine=-1;
   //最后一行显示内容

   int                lastLine=0;
   //滚动方式: 0,翻页方式；1,逐行方式
   public int                scrollMode=0;

   //滚动条
   int                scrollDot=0;
   /**
    * totalDot is the number of scroll positions (pages in mode 0, first lines in mode 1);
    * scrollDot is the current one, kept in 0..totalDot-1 by the scroll methods.
    */
   int                totalDot=0;

   public MessageBox(GameScreen canvas) {
      this . canvas =canvas;
   }

   /**
    * Each axis is handled on its own, so moving only x leaves i_txtY unchanged.
    */
   public final void setPosition(int x,int y) { 
      if(x!=lastX){
         i_txtX=x+ i_txtDisFrame[0];
         lastX=x; 
      }
      if(y!=lastY){
         i_txtY=y+ i_txtDisFrame[1];
         lastY=y;
      }
   }


   /**
    * Applies the style on the canvas every call but recomputes geometry, and rereads
    * GameScreen.lineH, only when width, height or style differ from the stored ones. Example:
    * 200x100 with padding 18/10/18/10 gives a 164x80 text area, and with lineH 14, 80/14 = 5 lines
    * per page.
    */
   public final void setSize( int width, int height, int style) { 

      try
      {
         canvas . setBoxStyle (style);
         if ((i_boxW!=width)||(i_boxH!=height)||(i_boxStyle!=style)){

            i_boxW =width;
            i_boxH =height;
            i_boxStyle =style;
            lineH =GameScreen.lineH;


         // These two lines sit inside the if above, despite the indentation, so they run only when
         // the size or style changed.
         i_txtW = i_boxW - i_txtDisFrame[0] - i_txtDisFrame[2];
         i_txtH = i_boxH - i_txtDisFrame[1] - i_txtDisFrame[3];


         linePerPage = i_txtH /  lineH;

            }

      }
      catch (Exception e)
      {
         System.out.println("setWH err:"+e . toString ());
      }
   }



   /**
    * Wrapping uses i_txtW and paging uses linePerPage, so setSize must have run before this.
    */
   public final void setText(String msg) { 


      // This check runs before the same-text early return, so resending an identical message
      // containing btn= or time= still reopens the dialog and restarts the timer from frame 0.
      if(   (msg.indexOf("btn=")!=-1 ) //
         ||  (msg.indexOf("time=")!=-1 )
         ){

         canvas.dialogOpen=true;

         if(msg.indexOf("time=") !=-1  ){
            timed_showed=true;
            frameCount=0;
         }
      }

      //先判断是否需要重新加载
      if(text.equals(msg)){
         return;
      }

      try
      {

         totalDot=0;
         scrollDot=0;
         firstLine=0;
         lastLine=0;
         pageNow=0;
         pageNum=1;

         //初始化状态
         hasButtons=false;
         timed_showed=false;
         hasImage=false;





         //先获取文本的长度
         int textLen=msg.length();

         //单个字符
         char               c;
         int               i;
         //记录一次性读到内存中的文字串
         StringBuffer  sb       =new StringBuffer();
         //记录<xxx>里的符号
         StringBuffer  tempSb=new StringBuffer();
         //记录要显示的属性
         boolean  isKey=false;
         //记录各行的暂存字串
         Vector               line=new Vector();
         String               temp;

         //获取显示文本区宽度
         int               contentW=i_txtW;

         //记录一行文字的像素宽度
         int               pixels=0;
         int               lastW=0;


         //获取当前所用字体
         Font               currentFont=canvas.font;

         //初始化行向量
         textColor=0;
         lastW=0;
         // msgLines is reused across calls; clearing it keeps paint from drawing the previous
         // message's lines.
         if(msgLines==null)
         {
            msgLines=new Vector();
         }else
         {
            msgLines.removeAllElements();
         }




         //逐个判断字符
         for ( i =0;i <textLen;i++) {
            //记下当前字符
            c=msg.charAt(i);
            //判断是否操作标志
            if(c=='<'){
               //先暂存一下文本
               if(sb.length()!=0){
                  // The pending text is flushed with the colour in force before the tag, at x
                  // offset lastW; the next segment will start at the current pixel width.
                  TextLine one=new TextLine(textColor,sb.toString(),lastW);
                  //将已经用的字符串清空
                  lastW=pixels;
                  sb.delete(0,sb.length());
                  //放到暂存行
                  line.addElement(one);
               }

               //当前在操作标志上进行读取 
               isKey=true;
            }
            //判断是否解封属性
            if(isKey){
               // Inside a tag, characters up to '>' collect in tempSb; the '<' itself is skipped.
               if(c!='<'&&c!='>')
               {
                  //继续读取操作标志
                  tempSb.append(c);
               }else{
                  if(c=='>'){
                     temp=tempSb.toString();
                     //清空键值
                     tempSb.delete(0,tempSb.length());
                     //作相应的处理(判断键值,修记录属性)
                     applyTag(temp);
                     //可以进行下一轮的读取了
                     isKey=false;
                  }
               }
            } else{
               //获取当前字符的宽度
               int w=currentFont.charWidth(c);
               //判断本行添加该字后是否会超出显示宽度
               pixels+=w;
               // Wraps when the running width exceeds the text area or on a break character.
               // Example: with a 100-pixel area and 10-pixel glyphs, ten characters fit because
               // 100 is not over the limit, and the eleventh pushes the line and starts the next
               // at width 10.
               if(pixels>contentW||(c=='\n'||c=='#')){
                  //先保存当前行的文字
                  if(c=='\n'||(c=='#')){//换行符
                     // On '\n' or '#' the break character itself is dropped and the new line
                     // starts empty.
                     TextLine one=new TextLine(textColor,sb.toString(),lastW);
                     lastW=0;
                     //将本行添加到总行中
                     line.addElement (one);
                     msgLines.addElement(line);


                     pixels=0;
                     sb.delete(0,sb.length());
                     line=new Vector();
                  }else{
                     // On overflow the current character is carried into the new line rather than
                     // lost.
                     TextLine one=new TextLine(textColor,sb.toString(),lastW);

                     lastW=0;


                     line.addElement(one);


                     msgLines.addElement(line);
                     //将已经用的字符串清空
                     sb.delete(0,sb.length());
                     //换行
                     line=new Vector();
                     //当前字符需要计算进新的一行宽度中
                     pixels=0;
                     sb.append(c);
                     //加上最后一个字符
                     pixels+=currentFont.charWidth(c);
                  }
               }else{
                  sb.append(c);
               }
            }

         }


         //如果还有文字未写入，要提交
         if(sb.length()>0){
            // Flushes the last segment and line so text without a trailing break is kept.
            TextLine one=new TextLine(textColor,sb.toString(),lastW);
            line.addElement(one);
            //清空字串,释放内存
            sb.delete(0,sb.length());
         }
         if(line.size()>0){
            msgLines.addElement(line);
         }

         // text is stored only after a full parse, so if a tag value fails to parse, the next call
         // with the same message parses it again.
         this.text=msg;
         System.gc();
         //记录总行数
         lineCount=msgLines.size();
         //根据行数计算好页数
         if(lineCount>linePerPage){
            //获取页数
            pageNum=lineCount/linePerPage+(lineCount%linePerPage>0?1:0);
         }else{
            pageNum=1;
         }

         //可以自动设定滚动模式了（页面显示还是逐行显示）
         if(pageNum>1){

            // Two or three pages scroll line by line, more than three scroll by page. Example: 7
            // lines at 3 per page give 7/3 + 1 = 3 pages, so line mode; a single page leaves
            // scrollMode as it was and totalDot at 0, so no scrollbar is drawn.
            if(pageNum<=3){
               setScrollMode(1);

            }else{
               setScrollMode(0);
            }

         }


         //分页设置
         updatePages();


     }
     catch (Exception e)
     {
      System.out.println("setMsg err:"+e . toString ());
     }

   }


   /**
    * Checks the keys in order and acts on the first one the tag contains; the value is everything
    * after that key. Example: the tag 0xFF0000 sets textColor to 0xFF0000 for the segments that
    * follow; a tag with none of the keys changes nothing. A non-numeric value throws
    * NumberFormatException, which ends setText's parse in its catch.
    */
   private final void applyTag(String tag) { 

      String temp;
      String[] keyArray={ "0x",  "btn=", "time=","img=","emotion=" };

      int index=0;
      for (index=0;index<keyArray.length;index++) { 
         if ((tag.indexOf(keyArray[index]))!=-1){
            temp= tag.substring(tag.indexOf(keyArray[index])+keyArray[index].length());


            switch (index) { 

            case 0 :
               {
                  textColor=Integer.parseInt(temp,16);
               }
               return;
            case 1:
               {
                  hasButtons=true;
                  String[] parts=GameScreen.splitStrings(temp);
                  buttonLabels=new int[parts.length];
                  for(int k=0;k<parts.length;k++){
                     buttonLabels[k]=Integer.parseInt(parts[k]);
                  }
               }
               return;
            case 2:{

               timed_showed=true;
               this.showMillis=Integer.parseInt(temp);
               this.frameCount=0;
            }

            return ;

            case 3:{//有图片显示

               hasImage=true;
               this.imgName=temp ;

            }
            return ;   

            case 4:
               {
                  int emotion=Integer.parseInt(temp);

               }
               return;
            }

         }
      }}

   /**
    * Runs the setup steps in the order setText needs: the text area from setSize must exist before
    * wrapping.
    */
   public final void showMessage(String msg, int x, int y, int width, int height, int style) {
      try
      {
         setPosition (x,y);
         setSize (width,height,style);
         setText (msg);
      }
      catch (Exception e)
      {
         System.out.println("setMsgBox err:"+e . toString ());
      }
   }




   /**
    * 设置滚动模式,0按页滚动
    * @param mode int
    */
   public final void setScrollMode(int mode) { 
      scrollMode=mode;
      if(mode==0){
         this.totalDot=pageNum;
      }else{
         this.totalDot=lineCount-linePerPage+1;
      }
   }

   /**
    * 设置每一页的起始行
    */
   public final void updatePages() { 
      firstLine=linePerPage*pageNow;
      lastLine=0;
      if(pageNow==pageNum-1){
         lastLine=lineCount;
      }else{
         lastLine=firstLine+linePerPage;
      }

   }



   /**
    * 向下滚动
    */
   public final void scrollDown() { 
      // scrollDot drives the scrollbar thumb and is clamped here, apart from the line or page
      // window that the next call moves.
      scrollDot++;
      if(scrollDot>totalDot-1){
         scrollDot=totalDot-1;
      }
      if(scrollMode==0){
         nextPage();
      }else{
         nextLine();
      }
   }

   /**
    * 向上滚动
    */
   public final void scrollUp() { 
      scrollDot--;
      if(scrollDot<0){
         scrollDot=0;
      }

      if(scrollMode==0){
         prevPage();
      }else{
         prevLine();
      }
   }

   /**
    * 下一页
    */
   public final void nextPage() { 

      pageNow++;
      if(pageNow>=pageNum-1){
         pageNow=pageNum-1;
      }
      updatePages();

   }

   /**
    * 上一页
    */
   public final void prevPage() { 

      pageNow--;
      if(pageNow<0){
         pageNow=0;
      }
      updatePages();
   }

   /**
    * 下一行
    */
   public final void nextLine() { 
      // Slides the window down by one and keeps its size; at the end, lastLine is pinned to
      // lineCount and firstLine stays put.
      lastLine++;
      if(lastLine>lineCount){
         lastLine=lineCount;
         return;
      }
      firstLine++;

   }

   /**
    * 上一行
    */
   public final void prevLine() { 
      // Mirror of nextLine: at the top, firstLine stays 0 and lastLine is not reduced.
      firstLine--;
      if(firstLine<0){
         firstLine=0;
         return;
      }
      lastLine--;
   }



   /**
    * Confirm and cancel are tested first and compared by absolute value, so a key code and its
    * negation both match; they answer 0 and 1 and skip scrolling.
    */
   protected final synchronized void handleKey( int keyCode) { 

      if(Math.abs(keyCode)==canvas.confirmKey)
      {
         canvas.onDialogAnswer(0);
         return;
      }
      if(Math.abs(keyCode)==canvas.cancelKey)
      {
         canvas.onDialogAnswer(1);
         return;
      }


      int keyAction=canvas.getGameAction(keyCode);


      if(keyAction==   canvas.UP  ){
         scrollUp();
      }
      if( keyAction== canvas.DOWN){
         scrollDown();
      }

      if( keyAction== canvas.FIRE){
         return;
      }

   }






   /**
    * 获得messagebox实际的高度
    * @return
    */
   public final int boxHeight(int mode,int numOfLines)
   {

      // Example: 3 lines in portraitMode give 12*3 + 10 + 10 = 56 pixels; in the other mode 14*3 +
      // 20 = 62. Only the top and bottom padding count.
      return GameData.textLineHeights[mode == canvas.portraitMode ? 0 : 1]*numOfLines + this.i_txtDisFrame[1] + this.i_txtDisFrame[3];
   }






   /**
    * 对话框的绘制
    */
   public final void paint() { 


      try{




         // Each paint adds a frame; when the count reaches the frame equivalent of showMillis, the
         // timed display ends and the canvas dialog is closed.
         if(timed_showed){


            this.frameCount++;
            if(this.frameCount>=canvas.toTicks(this.showMillis)
              ){


               timed_showed=false; 




               canvas.dialogOpen=false;
            }
         }

         if(hasImage){
            if(!imgName.equals("")){
               // The image is centred horizontally across GX..GX+GW and its bottom sits 4 pixels
               // above the box top.
               canvas.drawSprite(imgName,canvas.alignCenter(canvas.GX,canvas.GW,canvas.imageWidth(imgName))
                              ,lastY-canvas.imageHeight (imgName)-4);

            }}




         // The canvas box style is shared, so it is reapplied if something changed it since
         // setSize.
         if((i_boxStyle)!=(canvas.boxStyle))
         {
            canvas.setBoxStyle(i_boxStyle);
         }

         // The frame image is centred on the whole screen, not placed from lastX and lastY.
         if(showFrame){
            //画信框
            canvas.drawSprite( "board2",(canvas.getWidth()-canvas. imageWidth ("board2"))/2,(canvas.getHeight()-canvas.imageHeight("board2"))/2);
         }








         // The scrollbar appears only when there is more than one scroll position.
         if( (this.totalDot>1)){
            {
               //画滚动条
               {
                  // The track is 5 pixels wide, 2 pixels right of the text area and as tall as it;
                  // the thumb is barH/totalDot tall.
                  int barX=i_txtX+i_txtW+2;
                  int barY=i_txtY;
                  int barW=5;


                  int barH=i_txtH;
                  //		滚动条
                  canvas.setColor(0xCCCCFF);
                  canvas.painter.fillRect(barX,barY,barW,barH);
                  //            设定滚块大小
                  int x=barH/totalDot;
                  //		遮块
                  if(scrollDot==totalDot-1){
                     // The last position is pinned to the bottom so integer division leaves no
                     // gap. Example: barH 100 and totalDot 3 give a 33-pixel thumb at offsets 0,
                     // 33 and 67 rather than 66.
                     barY +=barH-x;
                  }
                  else
                     barY+=scrollDot*x;
                  canvas.setColor(0xFFFFFF);
                  canvas.painter.drawLine(barX,barY,barX+barW-1,barY);
                  canvas.painter.drawLine(barX,barY,barX,barY+x);
                  canvas.setColor(0);
                  canvas.painter.drawLine(barX,barY+x,barX+barW-1,barY+x);
                  canvas.painter.drawLine(barX+barW-1,barY,barX+barW-1,barY+x);
                  //		画箭头


                  if(scrollDot!=0)
                  {
                     // Arrows are centred over the box and drawn only with the frame shown: frame
                     // 0 above lastY when not at the top, frame 1 below lastY+i_boxH when not at
                     // the bottom.
                     if(showFrame)
                     {
                        //  向上的箭头
                        canvas.drawSprite( "arrowMB",lastX+(i_boxW-canvas.spriteWidth ("arrowMB")   )/2 ,lastY-canvas.spriteHeight ("arrowMB"),
                                        0 );


                     }


                  }




                  if(scrollDot!=totalDot-1)
                  {
                     if(showFrame)
                     {
                        //向下的箭头
                        canvas.drawSprite( "arrowMB",  lastX+(i_boxW-canvas.spriteWidth ("arrowMB")   )/2   ,lastY+ i_boxH ,
                                        1 );



                     }



                  }


               }

            }


         }

         Vector temp_line=null;
         TextLine index=null;
         //画文字  0xFF0000 是Hex的颜色对应值
         for(  int i=firstLine;i<lastLine;i++  ){

            temp_line   =(Vector)msgLines.elementAt(i);
            //整行居中，各段接着前一段画
            index=(TextLine)temp_line.lastElement();
            // The last segment's offset plus its width gives the whole line's width, used to
            // centre the line across the screen; each segment is then drawn at lineX plus its own
            // offset.
            int lineX=(canvas.getWidth()-index.x-canvas.font.stringWidth(index.text))/2;
            for(int j=0;j<temp_line.size();j++  ){
               index=(TextLine)temp_line.elementAt(j  );
               canvas.setColor(index.color);

               // Rows start at the vertical centre of the screen and step by lineH, regardless of
               // i_txtY.
               canvas.drawText(index.text, lineX+index.x ,  canvas.getHeight()/2+(i-firstLine)*lineH);
            }
         }


         //按钮
         if(       hasButtons)
         {
            // Elements 0 and 1 are passed as the first and third arguments, with -1 between them.
            canvas.drawSoftKeyButtons(buttonLabels[0], -1 , buttonLabels[1] );
         }

      }
      catch (Exception e)
      {
         System.out.println("mb err:"+e . toString ());
      }
   }

}
